package unnamed;

public final class GrenobleNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Applies the shared station page settings for the Grenoble network.
     */
    public GrenobleNetwork()
    {
        super.applyConfig(RatpRoute.GRENOBLE, "grenoble");
    }
    
}
