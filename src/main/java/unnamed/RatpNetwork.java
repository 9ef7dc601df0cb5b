package unnamed;

public final class RatpNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to the RATP route and slug; useHeadsign is turned off.
	 */
	public RatpNetwork() {
		applyConfig( RatpRoute.RATP, "ratp" );
		useHeadsign = false;
	}

}
