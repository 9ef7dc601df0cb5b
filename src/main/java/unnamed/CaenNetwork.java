/*
 * Configures a station page from RatpRoute.CAEN and the key "caen".
 */
package unnamed;

public final class CaenNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public CaenNetwork()
    {
        super.applyConfig(RatpRoute.CAEN, "caen");
    }
    
}
