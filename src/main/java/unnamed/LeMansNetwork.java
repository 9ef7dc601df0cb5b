/*
 * Binds a station page to the Le Mans route under the lemans slug.
 */
package unnamed;

public final class LeMansNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public LeMansNetwork() {
		applyConfig( RatpRoute.LEMANS, "lemans" );
	}

}
