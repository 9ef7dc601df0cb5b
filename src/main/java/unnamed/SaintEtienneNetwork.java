package unnamed;

/**
 * The <code>SaintEtienneNetwork</code> is a page for the "St Etienne" transit network.
 * See the parent class.
 * 
 */

public final class SaintEtienneNetwork extends StationPage {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The slug is hyphenated, matching the saint-etienne entry of TransitNetwork.
	 */
	public SaintEtienneNetwork() {
		applyConfig( RatpRoute.STETIENNE, "saint-etienne" );
	}
	
	
}
