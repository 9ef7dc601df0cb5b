/*
 * Binds a station page to the Lyon route under the lyon slug.
 */
package unnamed;

public final class LyonNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public LyonNetwork() {
		applyConfig( RatpRoute.LYON, "lyon" );
	}

}
