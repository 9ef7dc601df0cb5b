/*
 * Binds a station page to the Lille route under the lille slug.
 */
package unnamed;

public final class LilleNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public LilleNetwork() {
		applyConfig( RatpRoute.LILLE, "lille" );
	}

}
