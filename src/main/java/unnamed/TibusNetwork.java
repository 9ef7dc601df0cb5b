package unnamed;

public final class TibusNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to the Tibus route and slug; useHeadsign is turned off.
	 */
	public TibusNetwork() {
		applyConfig( RatpRoute.TIBUS, "tibus" );
		useHeadsign = false;
	}

}
