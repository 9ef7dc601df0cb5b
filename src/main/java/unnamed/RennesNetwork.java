/*
 * Binds a station page to the Rennes route under the rennes slug.
 */
package unnamed;

public final class RennesNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public RennesNetwork() {
		applyConfig( RatpRoute.Rennes, "rennes" );
	}

}
