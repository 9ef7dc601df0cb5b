/*
 * Lists the transit networks, each with a slug, a display label and a flag for real-time
 * schedules. It maps a slug to the French schedule caption shown for that network.
 */
package unnamed;

public enum TransitNetwork {
	MARSEILLE( "marseille", "RTM", false),
	NIMES( "nimes", "TANGO", false),
	LORIENT( "lorient", "CTRL", false),
	TIBUS( "tibus", "TIBUS", false),
	CAEN( "caen", "Twisto", false),
	STETIENNE( "saint-etienne", "STAT", false),
	LEMANS( "lemans", "SETRAM", false),
	METZ( "metz", "Le Met", false),
	NANCY( "nancy", "STAN", false),
	ORLEANS( "orleans", "Orléans", false),
	LAROCHELLE( "larochelle", "Yelo", false),
	LYON( "lyon", "TCL Sytral", true),
	SETE( "sete", "TAT", false),
	CHAMBERY( "chambery", "STAC", false),
	BORDEAUX( "bordeaux", "TBM", false),
	GRENOBLE( "grenoble", "TAG", false),
	STRASBROUG( "strasbourg", "CTS", false),
	TOULOUSE( "toulouse", "Tisséo", true),
	RENNES( "rennes", "STAR", false),
	ANNECY( "annecy", "SIBRA", false),
	MONTPELLIER( "montpellier", "TAM", false),
	NICE( "nice", "Ligne d'aZur", false),
	VANNES( "vannes", "Kicéo", false),
	QUIMPER( "quimper", "QUB", false),
	BESANCON( "besancon", "Ginko", false),
	AIX( "aix", "Aix en bus", false),
	NANTES( "nantes", "TAN", true),
	LILLE( "lille", "Ilevia", false),
	ANGERS( "angers", "Irigo", false),
	AVIGNON( "avignon", "TCRA", false),
	RATP( "ratp", "RATP", true);

	/** The slug name. */
	private String slug;
	/** Flag : realtime schedules are available for this network. */
	private boolean realTime = false;
	
	
	TransitNetwork( String slug, String label, boolean realtime ) {
		this.slug = slug;
		this.realTime = realtime;
	}
	
	
	/**
	 * Compares the slug with each constant without regard to case and stops at the first match. An
	 * unknown slug keeps the false default, so "Lyon" gives the real-time caption while "caen" or
	 * "paris" gives the theoretical one. A null slug throws NullPointerException on the first
	 * comparison.
	 */
	public static String labelFor( String slug ) {
		boolean withRealTime = false;
		
		for( TransitNetwork network : TransitNetwork.values() ) {
			if( slug.equalsIgnoreCase( network.slug ) ) {
				withRealTime = network.realTime;
				break;
			}
		}
		return withRealTime ? "horaires temps réel" : "horaires temps théorique";
	}
	
}
