package unnamed;

/**
 * Flux audio et vidéo, musique : radios, télévisions, vidéos, paroles.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 * A key written as a {@code 0x} literal is decoded at run time, as PageFactory does.
 */
public enum MusicSource {

	DAILYMOTION("9104", "D", "Dailymotion, vidéos", "", "1", "Rechercher!!vidéo", "", ""),
	DAILYMOTION_DETAIL("9104d", "D", "Dailymotion, vidéo"),
	DEEZER("9101", "D", "Deezer, musique", "", "1", "Rechercher!!artiste, titre", "", ""),
	DEEZER_DETAIL("9101d", "D", "Deezer, titre"),
	INA("9103", "I", "Ina, archives", "", "1", "Rechercher!!archive", "", ""),
	INA_DETAIL("9103d", "I", "Ina, archive"),
	PAROLESCHANSONS("9105", "P", "Paroles de chansons", "", "1", "Rechercher!!titre, artiste", "", ""),
	SRF("0xDAFB01", "R", "Radios françaises", "tree", "Media", "", "", "radio"),
	SRI("0xDAFB04", "R", "Radios internationales", "tree", "Media", "", "", "radio"),
	SRL("0xDAFB07", "R", "Radios locales", "tree", "Media", "", "", "radio"),
	STF("0xDAFD01", "T", "Télévisions françaises", "tree", "Media", "", "", "chaîne"),
	STI("0xDAFD04", "T", "Télévisions internationales", "tree", "Media", "", "", "chaîne"),
	STL("0xDAFD07", "T", "Télévisions locales", "tree", "Media", "", "", "chaîne"),
	YOUTUBE("9102", "Y", "YouTube, vidéos", "", "1", "Rechercher!!vidéo", "", ""),
	YOUTUBE_DETAIL("9102d", "Y", "YouTube, vidéo");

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

	MusicSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	MusicSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "rf";
	}

	public static String getCategory() {
		return "6";
	}

}
