/*
 * Configures a station page from RatpRoute.BESANCON and the key "besancon".
 */
package unnamed;

public final class BesanconNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public BesanconNetwork()
    {
        super.applyConfig(RatpRoute.BESANCON, "besancon");
    }

}
