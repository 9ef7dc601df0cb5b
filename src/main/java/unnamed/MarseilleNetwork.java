package unnamed;

public final class MarseilleNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to RTM under the marseille slug; useHeadsign is turned off.
	 */
	public MarseilleNetwork() {
		applyConfig( RatpRoute.RTM, "marseille" );
		useHeadsign = false;
	}

}
