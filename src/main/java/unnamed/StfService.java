/*
 * Stream page whose whole setup comes from loadStream with the STF source.
 */
package unnamed;

public final class StfService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public StfService()
    {
        loadStream(MusicSource.STF);
    }
}
