package unnamed;

/**
 * Economie et finance : cours de la bourse, indices, or.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum FinanceSource {

	CAC("9000", "C", "Cours des actions"),
	CAC40("9001", "C", "CAC 40"),
	CAC_DETAIL("9000d", "C", "Cours d'une action"),
	INDICES("9006", "I", "Indices boursiers"),
	OR("9005", "C", "Cours de l'or et des devises"),
	SBF1("9002", "S", "SBF 120, page 1"),
	SBF1_DETAIL("9002d", "S", "SBF 120, valeur"),
	SBF2("9003", "S", "SBF 120, page 2"),
	SBF3("9004", "S", "SBF 120, page 3");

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

	FinanceSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	FinanceSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "finance";
	}

	public static String getCategory() {
		return "5";
	}

}
