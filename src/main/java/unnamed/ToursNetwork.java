/*
 * Binds a station page to the Tours route under the tours slug.
 */
package unnamed;

public final class ToursNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public ToursNetwork() {
		applyConfig( RatpRoute.TOURS, "tours" );
	}

}
