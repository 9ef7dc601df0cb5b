/*
 * Configures a station page from RatpRoute.BORDEAUX and the key "bordeaux".
 */
package unnamed;

public final class BordeauxNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public BordeauxNetwork()
    {        
        super.applyConfig(RatpRoute.BORDEAUX, "bordeaux");
    }

}
