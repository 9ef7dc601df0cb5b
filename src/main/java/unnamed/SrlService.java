/*
 * Stream page whose whole setup comes from loadStream with the SRL source.
 */
package unnamed;

public final class SrlService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public SrlService()
    {
        loadStream(MusicSource.SRL);
    }
}
