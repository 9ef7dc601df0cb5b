/*
 * Configures a station page from RatpRoute.ANGERS and the key "angers".
 */
package unnamed;

public final class AngersNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public AngersNetwork()
    {        
        super.applyConfig(RatpRoute.ANGERS, "angers");
    }
}
