package unnamed;

/**
 * Annuaires : particuliers, professionnels, annuaire inversé, numéros utiles.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum ParticulierSource {

	INVERSE("8801", "A", "Annuaire inversé", "", "1", "Numéro de téléphone!!01 02 03 04 05!!tel", "", ""),
	NBUTILES("8800", "N", "Numéros utiles", "", "x", "", "", ""),
	PAGESBLANCHES("8804", "P", "Pages blanches"),
	PAGESJAUNES("8803", "P", "Pages jaunes"),
	PAGESJAUNES_DETAIL("8803d", "P", "Pages jaunes, fiche"),
	PAR118218("8805", "A", "Annuaire des particuliers 118218"),
	PAR118712("8806", "A", "Annuaire des particuliers", "", "1", "Nom et ville!!Dupont Paris", "", ""),
	PRO118218("8807", "A", "Annuaire des professionnels 118218"),
	PRO118712("8802", "A", "Annuaire des professionnels", "", "1", "Activité et ville!!boulangerie Paris", "", "");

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

	ParticulierSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	ParticulierSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "Annuaire";
	}

	public static String getCategory() {
		return "13";
	}

}
