/*
 * Binds a station page to the Nice route under the nice slug.
 */
package unnamed;

public final class NiceNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public NiceNetwork() {
		applyConfig( RatpRoute.NICE, "nice" );
	}

}
