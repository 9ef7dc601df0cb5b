/*
 * Stream page whose whole setup comes from loadStream with the STL source.
 */
package unnamed;

public final class StlService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public StlService()
    {
        loadStream(MusicSource.STL);
    }
}
