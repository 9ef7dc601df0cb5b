/*
 * Stream page that loads the SRI source, then calls ConfigReader.getInstance() and discards its
 * result.
 */
package unnamed;

public final class SriService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public SriService()
    {
        loadStream(MusicSource.SRI);

        ConfigReader.getInstance();
    }
}
