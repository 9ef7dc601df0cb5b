/*
 * Binds a station page to the Nancy route under the nancy slug.
 */
package unnamed;

public final class NancyNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public NancyNetwork() {
		applyConfig( RatpRoute.NANCY, "nancy" );
	}

}
