package unnamed;

public final class MarseilleNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Binds this page to RTM under the marseille slug; showAll2 is turned off.
	 */
	public MarseilleNetwork() {
		applyConfig( RatpRoute.RTM, "marseille" );
		showAll2 = false;
	}

}
