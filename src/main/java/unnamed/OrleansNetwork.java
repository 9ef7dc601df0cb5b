package unnamed;

public final class OrleansNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to the Orleans route and slug; useHeadsign is turned off.
	 */
	public OrleansNetwork() {
		applyConfig( RatpRoute.ORLEANS, "orleans" );
		useHeadsign = false;
	}

}
