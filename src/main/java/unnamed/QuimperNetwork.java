package unnamed;

public final class QuimperNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to the Quimper route and slug; useHeadsign is turned off.
	 */
	public QuimperNetwork() {
		applyConfig( RatpRoute.QUIMPER, "quimper" );
		useHeadsign = false;
	}

}
