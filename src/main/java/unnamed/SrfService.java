/*
 * Stream page whose whole setup comes from loadStream with the SRF source.
 */
package unnamed;

public final class SrfService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public SrfService()
    {
        loadStream(MusicSource.SRF);
    }
}
