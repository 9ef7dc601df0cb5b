/*
 * Binds a station page to the Montpellier route under the montpellier slug.
 */
package unnamed;

public final class MontpellierNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public MontpellierNetwork() {
		applyConfig( RatpRoute.MONTPELLIER, "montpellier" );
	}

}
