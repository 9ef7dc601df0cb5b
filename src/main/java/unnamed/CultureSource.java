package unnamed;

/**
 * Culture : dictionnaires, encyclopédies, conjugaison, histoire.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum CultureSource {

	ACCESCULTURE("9315", "A", "Accès culture, spectacles adaptés", "", "1", "Région, spectacle!!2,0", "", ""),
	ACCESCULTURE_DETAIL("9315d", "A", "Accès culture, spectacle"),
	CONJUGAISON("9307", "C", "Conjugaison", "", "1", "Verbe!!aimer", "", ""),
	CONJUGAISON_DETAIL("9307d", "C", "Conjugaison, temps"),
	HISTOIREBIOGRAPHIE("9311", "H", "Histoire, biographies"),
	HISTOIREBIOGRAPHIE_DETAIL("9311d", "H", "Histoire, biographie"),
	HISTOIRETREE("9310", "H", "Histoire", "tree", "0", "", "", "chapitre"),
	MOTSCROISES("9316", "M", "Mots croisés", "", "1", "Définition!!mot", "", ""),
	MUSICIEN("9314", "M", "Musiciens, biographies"),
	MUSICIEN_DETAIL("9314d", "M", "Musicien, biographie"),
	PAYS("9308", "P", "Pays du monde"),
	PAYS_DETAIL("9308d", "P", "Pays, fiche"),
	REVE("9304", "D", "Dictionnaire des rêves", "", "1", "Mot!!rêve", "", ""),
	REVERSO("9305", "D", "Dictionnaire Reverso", "", "1", "Mot!!définition", "", ""),
	SAVANT("9312", "S", "Les savants"),
	SAVANT_DETAIL("9312d", "S", "Savant, biographie"),
	SYNONYME("9303", "D", "Dictionnaire des synonymes", "", "1", "Mot!!synonyme", "", ""),
	WIKIPEDIA("9300", "W", "Wikipédia", "", "1", "Rechercher!!mot clé", "", ""),
	WIKIPEDIA_DETAIL("9300d", "W", "Wikipédia, article"),
	WIKIPEDIA_DETAIL_DETAIL("9300h", "W", "Wikipédia, section"),
	WIKTIONNAIRE("9301", "W", "Wiktionnaire", "", "1", "Mot!!définition", "", ""),
	WIKTIONNAIRE_DETAIL("9301d", "W", "Wiktionnaire, section"),
	CHAPITRES("9313", "H", "Histoire, chapitres", new String[] {"0", "Biographies", "1", "Les savants"});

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
	/** Chapitres (option, libellé) de CHAPITRES, vide ailleurs. */
	public String[] labels = null;

	CultureSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	CultureSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
			String altKeywords, String baseUrl) {
		this(code, letter, title);
		this.searchUrl = searchUrl;
		this.sourceId = sourceId;
		this.keywords = keywords;
		this.altKeywords = altKeywords;
		this.baseUrl = baseUrl;
	}

	CultureSource(String code, String letter, String title, String[] entries) {
		this(code, letter, title);
		this.labels = entries;
	}

	public final String getCode() {
		return code;
	}

	public static String getTag() {
		return "culture";
	}

	public static String getCategory() {
		return "14";
	}

	/** Tense names, in the order of the tense blocks of the conjugation page. */
	public static final String[] tenseNames = {"Indicatif présent", "Indicatif passé composé", "Indicatif imparfait",
		"Indicatif plus-que-parfait", "Indicatif passé simple", "Indicatif passé antérieur", "Indicatif futur simple",
		"Indicatif futur antérieur", "Subjonctif présent", "Subjonctif passé", "Subjonctif imparfait",
		"Subjonctif plus-que-parfait", "Conditionnel présent", "Conditionnel passé première forme",
		"Conditionnel passé deuxième forme", "Impératif présent", "Impératif passé", "Participe présent",
		"Participe passé", "Infinitif présent", "Infinitif passé", "Gérondif présent", "Gérondif passé"};

}
