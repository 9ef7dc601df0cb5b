/*
 * Configures a station page from RatpRoute.AIX and the key "aix".
 */
package unnamed;

public final class AixNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public AixNetwork()
    {
        super.applyConfig(RatpRoute.AIX, "aix");
    }
 
}
