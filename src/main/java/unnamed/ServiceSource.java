package unnamed;

/**
 * Services : calculatrice, calendrier, communes, tarifs postaux, lecture de documents.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum ServiceSource {

	CALC("9701", "C", "Calculatrice", "", "1", "Opération!!2+2", "", ""),
	COMMUNE("9704", "C", "Communes de France", "", "1", "Commune!!nom ou code postal", "", ""),
	COMMUNE_DETAIL("9704d", "C", "Commune, fiche"),
	CS("9708", "C", "Calendrier 2019"),
	CS1("9709", "C", "Calendrier 2020"),
	GOOGLESEARCH("9703", "R", "Recherche Google", "", "1", "Rechercher!!mots clés", "", ""),
	ICALC("9702", "C", "Calculatrice", "", "0", "Opération!!2+2", "", ""),
	NVDA("9705", "E", "Extensions NVDA", "", "1", "Rechercher!!extension", "", ""),
	NVDA_DETAIL("9705d", "E", "Extension NVDA"),
	NVDA_PRESENTATION("9705p", "E", "Extension NVDA, présentation"),
	OCR("9714", "L", "Lecture de documents, OCR"),
	PROGACCESS("9706", "P", "ProgAccess, logiciels accessibles"),
	PROGACCESS_DETAIL("9706d", "P", "ProgAccess, logiciel"),
	PROGACCESS_PRESENTATION("9706p", "P", "ProgAccess, présentation"),
	QUELJOUR("9707", "Q", "Quel jour, quelle fête"),
	TARIFSPOSTAUXCOLISSIMO("9713", "T", "Tarifs Colissimo"),
	TARIFSPOSTAUXFRANCE("9711", "T", "Tarifs postaux, France"),
	TARIFSPOSTAUXINTERNATIONAL("9712", "T", "Tarifs postaux, international"),
	TARIFSPOSTAUXTREE("9710", "T", "Tarifs postaux", "tree", "0", "", "", "");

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

	ServiceSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	ServiceSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "service";
	}

	public static String getCategory() {
		return "8";
	}

	/** Help given to the calculator form. */
	public String options = "";

	static {
		ICALC.options = "<p>Saisissez une opération, par exemple 12*3+4, puis validez</p>";
	}

}
