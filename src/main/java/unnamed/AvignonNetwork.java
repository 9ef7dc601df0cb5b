/*
 * Configures a station page from RatpRoute.AVIGNON and the key "avignon".
 */
package unnamed;

public final class AvignonNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public AvignonNetwork()
    {
        super.applyConfig(RatpRoute.AVIGNON, "avignon");
    }
}
