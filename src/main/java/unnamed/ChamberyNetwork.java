/*
 * Configures a station page from RatpRoute.CHAMBERY and the key "chambery".
 */
package unnamed;

public final class ChamberyNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public ChamberyNetwork()
    {
        super.applyConfig(RatpRoute.CHAMBERY, "chambery");
    }
    
    
}
