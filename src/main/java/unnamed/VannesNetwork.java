/*
 * Binds a station page to the Vannes route under the vannes slug.
 */
package unnamed;

public final class VannesNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public VannesNetwork() {
		applyConfig( RatpRoute.VANNES, "vannes" );
	}
	
	
}
