/*
 * Binds a station page to the Strasbourg route under the strasbourg slug.
 */
package unnamed;

public final class StrasbourgNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public StrasbourgNetwork() {
		applyConfig( RatpRoute.STRASBOURG, "strasbourg" );
	}

}
