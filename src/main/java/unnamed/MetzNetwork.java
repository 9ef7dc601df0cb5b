/*
 * Binds a station page to the Metz route under the metz slug.
 */
package unnamed;

public final class MetzNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public MetzNetwork() {
		applyConfig( RatpRoute.METZ, "metz" );
	}

}
