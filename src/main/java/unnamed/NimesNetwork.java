/*
 * Binds a station page to the Nimes route under the nimes slug.
 */
package unnamed;

public final class NimesNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public NimesNetwork() {
		applyConfig( RatpRoute.NIMES, "nimes" );
	}

}
