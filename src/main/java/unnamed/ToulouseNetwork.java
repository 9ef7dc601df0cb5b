/*
 * Binds a station page to the Toulouse route under the toulouse slug.
 */
package unnamed;

public final class ToulouseNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public ToulouseNetwork() {
		applyConfig( RatpRoute.TOULOUSE, "toulouse" );
	}
	
	
}
