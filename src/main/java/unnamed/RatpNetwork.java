package unnamed;

public final class RatpNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to the RATP route and slug; showAll2 is turned off.
	 */
	public RatpNetwork() {
		applyConfig( RatpRoute.RATP, "ratp" );
		showAll2 = false;
	}

}
