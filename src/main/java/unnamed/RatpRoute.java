package unnamed;

/**
 * Transport et déplacement : réseaux urbains, trains, itinéraires, proximité.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum RatpRoute {

	ADRESSEDATA("9514", "A", "Adresse de la position"),
	AIDEGUIDAGE_MENU("9511", "A", "Aide au guidage"),
	AIDEGUIDAGE_OUSUISJE("9512", "O", "Où suis-je"),
	AIDEGUIDAGE_TOUTES_ANNONCES("9513", "T", "Toutes les annonces"),
	BLABLACAR("9518", "B", "BlaBlaCar, covoiturage", "", "1", "Trajet!!départ, arrivée", "", ""),
	BUSRATP("9502", "B", "Bus RATP"),
	BUSRATP_DETAIL("9502d", "B", "Bus RATP, passages"),
	GOOGLEMAPS_GEOLOCALISATION("9516", "G", "Géolocalisation"),
	GOOGLEMAP_ADDRESS("9515", "R", "Recherche d'adresse"),
	GOOGLEMAP_ITINERAIRE("gmi", "I", "Itinéraire", "", "1", "Départ et arrivée!!adresse", "", ""),
	IGOOGLEMAP_ITINERAIRE("gmi", "I", "Itinéraire"),
	IOD_SNCF_TRAJET("9519", "H", "Horaires SNCF", "", "1", "Trajet!!gare de départ, gare d'arrivée", "", ""),
	ISNCFVOYAGES("9522", "S", "SNCF, voyages"),
	KEOLISPASSAGE("9526", "K", "Keolis, passages"),
	KEOLISSTATION("9525", "K", "Keolis, arrêts"),
	METROCONNEXION("9523", "M", "Metro Connexion", "", "1", "Trajet!!station de départ, station d'arrivée", "", ""),
	METROCONNEXION_DETAIL("9523d", "M", "Metro Connexion, trajet"),
	OD_SNCF_INSEE("9520", "S", "SNCF, recherche de gare"),
	OD_SNCF_TRAJET("9519", "H", "Horaires SNCF", "", "1", "Trajet!!gare de départ, gare d'arrivée", "", ""),
	OD_SNCF_TRAJET_DETAIL("9519d", "H", "Horaires SNCF, trajet"),
	PASSAGETREE("9527", "P", "Passages en temps réel", "tree", "0", "", "", "réseau"),
	PROXIMITE_GOOGLEPLACE("9507", "L", "Lieux à proximité"),
	PROXIMITE_GOOGLEPLACE_DETAIL("9507d", "L", "Lieu à proximité, itinéraire"),
	PROXIMITE_HORAIRESTATION("9509", "H", "Horaires à l'arrêt"),
	PROXIMITE_HORAIRETRANSPORT("9508", "H", "Horaires des transports à proximité"),
	PROXIMITE_HORAIRETRANSPORT_DETAIL("9508d", "H", "Horaires des transports, passages"),
	PROXIMITE_MENU("9506", "A", "A proximité"),
	PROXIMITE_STATION("9510", "A", "Arrêts à proximité"),
	PROXIMITE_STATION_DETAIL("9510d", "A", "Arrêt à proximité"),
	RERRATP("9502", "R", "RER RATP"),
	RERRATP_DETAIL("9505", "R", "RER RATP, prochains trains"),
	RTM("9503", "M", "Marseille, RTM", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	RTM_DETAIL("9503d", "M", "Marseille, RTM, arrêt"),
	RUEDEPARIS("9524", "R", "Rues de Paris", "", "1", "Rue!!nom de la rue", "", ""),
	RUEDEPARIS_DETAIL("9524d", "R", "Rue de Paris"),
	SNCFVOYAGES("9521", "S", "SNCF, voyages"),
	SNCFVOYAGES_DETAIL("9521d", "S", "SNCF, horaires du voyage"),
	AIX("9530", "A", "Aix-en-Provence", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	ANGERS("9531", "A", "Angers", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	ANNECY("9532", "A", "Annecy", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	AVIGNON("9533", "A", "Avignon", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	BESANCON("9534", "B", "Besançon", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	BORDEAUX("9535", "B", "Bordeaux", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	CAEN("9536", "C", "Caen", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	CHAMBERY("9537", "C", "Chambéry", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	DIJON("9538", "D", "Dijon", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	GRENOBLE("9539", "G", "Grenoble", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	LAROCHELLE("9540", "R", "La Rochelle", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	LEMANS("9541", "M", "Le Mans", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	LILLE("9542", "L", "Lille", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	LORIENT("9543", "L", "Lorient", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	LYON("9544", "L", "Lyon", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	METZ("9545", "M", "Metz", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	MONTPELLIER("9546", "M", "Montpellier", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	NANCY("9547", "N", "Nancy", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	NANTES("9548", "N", "Nantes", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	NICE("9549", "N", "Nice", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	NIMES("9550", "N", "Nîmes", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	ORLEANS("9551", "O", "Orléans", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	QUIMPER("9552", "Q", "Quimper", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	RATP("9553", "P", "Paris, RATP", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	Rennes("9554", "R", "Rennes", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	SETE("9555", "S", "Sète", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	STETIENNE("9556", "S", "Saint-Etienne", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	STRASBOURG("9557", "S", "Strasbourg", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	TIBUS("9558", "T", "Tibus, Côtes d'Armor", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	TOULOUSE("9559", "T", "Toulouse", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	TOURS("9560", "T", "Tours", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	TRANSILIEN_IDF("9561", "T", "Transilien, Ile-de-France", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau"),
	VANNES("9562", "V", "Vannes", "", "1", "Arrêt!!nom de l'arrêt", "", "réseau");

	/** Page key. */
	public final String code;
	/** Sort letter. */
	public final String letter;
	/** Display name. */
	public final String title;
	/** Help text shown in the service tree; the display name unless set. */
	public String description;
	public String searchUrl = "";
	public String sourceId = "0";
	public String keywords = "";
	public String altKeywords = "";
	public String altNames = "";
	public String altUrls = "";
	public String baseUrl = "";
	public String[] subIds = null;
	public String[] subNames = null;

	RatpRoute(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	RatpRoute(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
			String altKeywords, String baseUrl) {
		this(code, letter, title);
		this.searchUrl = searchUrl;
		this.sourceId = sourceId;
		this.keywords = keywords;
		this.altKeywords = altKeywords;
		this.baseUrl = baseUrl;
	}

	public final String getCode() {
		return code;
	}

	public static String getTag() {
		return "Transport";
	}

	public static String getCategory() {
		return "4";
	}

	public final String getDescription() {
		return description;
	}

	/** Places offered near the user: French label, then the place type asked for. */
	public static final String[] MENU_LABELS = {"Pharmacie", "pharmacy", "Boulangerie", "bakery", "Banque", "bank",
		"Restaurant", "restaurant", "Supermarché", "supermarket", "Bureau de poste", "post_office",
		"Hôpital", "hospital", "Station de taxi", "taxi_stand"};

}
