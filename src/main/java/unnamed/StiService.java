/*
 * Stream page for the STI source. After loading, it replaces pageInfo.value with a fixed
 * hexadecimal string.
 */
package unnamed;

public final class StiService extends StreamPage
{
    private static final long serialVersionUID = 1L;

    public StiService()
    {
        loadStream(MusicSource.STI);

        pageInfo.value = "0xBB6207A6556A96AEC6E71EED486F97AAD9E70C31486081A6C3EE1E";
    }
}
