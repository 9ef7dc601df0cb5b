/*
 * Binds a station page to the Sete route under the sete slug.
 */
package unnamed;

public final class SeteNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public SeteNetwork() {
		applyConfig( RatpRoute.SETE, "sete" );
	}

}
