/*
 * Binds a station page to the Nantes route under the nantes slug.
 */
package unnamed;

public final class NantesNetwork extends StationPage {
	private static final long serialVersionUID = 1L;

	public NantesNetwork() {
		applyConfig( RatpRoute.NANTES, "nantes" );
	}

}
