package unnamed;

/**
 * Langues : traduction et dictionnaires bilingues.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum LanguageSource {

	GOOGLETRANSLATE("9321", "G", "Google traduction", "", "1", "Texte!!texte à traduire", "", ""),
	IGOOGLETRANSLATE("9322", "G", "Google traduction"),
	VIA("9320", "D", "Dictionnaire Via", "", "1", "Mot!!définition", "", ""),
	WORDREFERENCE_EN_FR("9324", "W", "WordReference anglais français", "", "1", "Mot!!word", "", ""),
	WORDREFERENCE_FR_EN("9323", "W", "WordReference français anglais", "", "1", "Mot!!mot", "", "");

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

	LanguageSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	LanguageSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "Langue";
	}

	public static String getCategory() {
		return "15";
	}

	public final String getDescription() {
		return description;
	}

	/** Input label of the translation form. */
	public String help = "Texte à traduire";
	/** Languages offered, names and codes; index 0 is the list header, 1 the source and 2 the target by default. */
	public String[] sourceName = null, sourceCode = null;

	static {
		GOOGLETRANSLATE.subNames = GOOGLETRANSLATE.sourceName = new String[] {"Langues", "Anglais", "Français", "Allemand",
			"Espagnol", "Italien", "Portugais"};
		GOOGLETRANSLATE.subIds = GOOGLETRANSLATE.sourceCode = new String[] {"", "en", "fr", "de", "es", "it", "pt"};
	}

}
