/*
 * Configures a station page from RatpRoute.ANNECY and the key "annecy".
 */
package unnamed;

public final class AnnecyNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public AnnecyNetwork()
    {
        super.applyConfig(RatpRoute.ANNECY, "annecy");
    }

}
