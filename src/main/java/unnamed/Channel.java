package unnamed;

/**
 * Vie pratique : météo, horoscope, programme télé, médicaments, éphéméride.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum Channel {

	BPM("9210", "B", "Base publique des médicaments", "", "1", "Médicament!!nom du médicament", "", ""),
	BPM_DETAIL("9210d", "M", "Médicament, fiche"),
	BPM_DETAIL_DETAIL("9210h", "M", "Médicament, rubrique"),
	HOROSCOPE("9206", "H", "Horoscope"),
	HOROSCOPECHINOIS("9207", "H", "Horoscope chinois"),
	JEPHEMERIDE("9202", "E", "Ephéméride"),
	JOUR("9201", "J", "Le jour", "tree", "0", "", "", ""),
	METEOFRANCE("9209", "M", "Météo France"),
	METEOMONDE("9211", "M", "Météo du monde"),
	METEO_OPENWEATHER("9215", "M", "Météo", "", "1", "Commune!!nom de la commune", "", ""),
	METEO_OPENWEATHER_DETAIL("9215d", "M", "Météo, prévisions"),
	TV("prgtv", "P", "Programme télé"),
	TVAUDIODESCRIPTION("9228", "P", "Programmes en audiodescription"),
	TVAUDIODESCRIPTION_DETAIL("9228d", "A", "Audiodescription, programmes du jour"),
	TVCABLE("9233", "T", "Télé câble et satellite"),
	TVCABLE_CHOISIRHEURE("9233h", "T", "Télé câble, choix de l'heure"),
	TVCABLE_DETAIL("9233d", "T", "Télé câble, programme"),
	TVCABLE_LIST("9233l", "T", "Télé câble, programmes"),
	TVCANAL("9232", "C", "Canal+"),
	TVCANAL_CHOISIRHEURE("9232h", "C", "Canal+, choix de l'heure"),
	TVCANAL_DETAIL("9232d", "C", "Canal+, programme"),
	TVCANAL_LIST("9232l", "C", "Canal+, programmes"),
	TVCINE("9234", "C", "Ciné+"),
	TVCINE_CHOISIRHEURE("9234h", "C", "Ciné+, choix de l'heure"),
	TVCINE_DETAIL("9234d", "C", "Ciné+, programme"),
	TVCINE_LIST("9234l", "C", "Ciné+, programmes"),
	TVENCEMOMENT("9229", "E", "En ce moment à la télé"),
	TVOCS("9235", "O", "OCS"),
	TVOCS_CHOISIRHEURE("9235h", "O", "OCS, choix du jour"),
	TVOCS_DETAIL("9235d", "O", "OCS, programme"),
	TVOCS_LIST("9235l", "O", "OCS, programmes"),
	TVSOIREE("9223", "P", "Programme télé de la soirée"),
	TVSOIREEMOBILE("9224", "P", "Programme télé de la soirée"),
	TVSOIREEMOBILE_DETAIL("9224d", "P", "Programme télé du jour"),
	TVSOIREETITRE("9225", "P", "Programme télé, titres de la soirée"),
	TVSOIREE_DETAIL("9223d", "P", "Programme télé, émission"),
	TVSOIREE_MAIL("9227", "P", "Programme télé par courriel"),
	TVSPORT("9231", "S", "Sport à la télé"),
	TVSPORT_CHOISIRHEURE("9231h", "S", "Sport à la télé, choix du jour"),
	TVSPORT_DETAIL("9231d", "S", "Sport à la télé, programme"),
	TVSPORT_LIST("9231l", "S", "Sport à la télé, programmes"),
	TVTNT("9230", "T", "Télévision TNT"),
	TVTNT_CHOISIRHEURE("9230h", "T", "Télévision TNT, choix de l'heure"),
	TVTREE("9221", "P", "Programme télé", "tree", "0", "", "", ""),
	TVTREEMOBILE("9226", "P", "Programme télé", "tree", "0", "", "", ""),
	TV_DETAIL("prgtvd", "P", "Programme télé, émission"),
	UGC("9298", "C", "Cinémas UGC");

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

	Channel(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	Channel(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "Quotidien";
	}

	public static String getCategory() {
		return "3";
	}

}
