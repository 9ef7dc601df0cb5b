/*
 * Binds a station page to the Lorient route under the lorient slug.
 */
package unnamed;

public final class LorientNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public LorientNetwork() {
		applyConfig( RatpRoute.LORIENT, "lorient" );
	}

}
