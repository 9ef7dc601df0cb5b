package unnamed;

public final class LaRochelleNetwork extends StationPage
{
    private static final long serialVersionUID = 1L;
    
    public LaRochelleNetwork()
    {
        // Applies the shared station page settings for the La Rochelle network.
        super.applyConfig(RatpRoute.LAROCHELLE, "larochelle");
    }
    
}
