/*
 * Configures a station page from RatpRoute.DIJON and the key "dijon".
 */
package unnamed;

public final class DijonNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public DijonNetwork()
    {
        super.applyConfig(RatpRoute.DIJON, "dijon");
    }
    
}
