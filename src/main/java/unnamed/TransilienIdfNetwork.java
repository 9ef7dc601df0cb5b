package unnamed;

/**
 * The <code>TransilienIdfNetwork</code> is a page for the "Transilien Ile de France"
 * network.
 * 
 */

public final class TransilienIdfNetwork extends StationPage {
	private static final long serialVersionUID = 1L;
	

	/**
	 * The slug transilien-idf has no entry in TransitNetwork, so it gets the theoretical label.
	 */
	public TransilienIdfNetwork() {
		applyConfig( RatpRoute.TRANSILIEN_IDF, "transilien-idf" );
	}

	
}
