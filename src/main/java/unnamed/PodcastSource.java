package unnamed;

/**
 * Réécoute, podcasts et télévision de rattrapage.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 * A key written as a {@code 0x} literal is decoded at run time, as PageFactory does.
 */
public enum PodcastSource {

	PCADD("pcuser", "A", "Ajouter un podcast", "", "1", "Adresse!!url du podcast", "", ""),
	PCADD_DETAIL("pcuserd", "P", "Podcast ajouté"),
	PCAR("0xF90E2E51", "P", "Podcasts AR", "tree", "podcast", "", "", ""),
	PCBANK("pcbank", "B", "Banque de podcasts"),
	PCBANKLIST("pcbanklist", "B", "Banque de podcasts, liste"),
	PCBANKLIST_DETAIL("pcbanklistd", "B", "Banque de podcasts, émission"),
	PCBANKTOFILE("pcbanktofile", "B", "Banque de podcasts, import"),
	PCBFM("0x1B20416780", "B", "BFM, podcasts", "tree", "podcast", "", "", ""),
	PCCA("0xF90E2040", "P", "Podcasts CA", "tree", "podcast", "", "", ""),
	PCCAP("pccap", "P", "Podcasts Cap", "tree", "podcast", "", "", ""),
	PCCF("0xF90E2045", "P", "Podcasts CF", "tree", "podcast", "", "", ""),
	PCDOWNLOAD("pcdownload", "T", "Téléchargement de podcast"),
	PCEUR("0x1B20447695", "E", "Europe 1, podcasts", "tree", "podcast", "", "", ""),
	PCFB("0xF90E2341", "F", "France Bleu, podcasts", "tree", "podcast", "", "", ""),
	PCFC("0xF90E2342", "F", "France Culture, podcasts", "tree", "podcast", "", "", ""),
	PCFI("0xF90E2348", "F", "France Inter, podcasts", "tree", "podcast", "", "", ""),
	PCFM("0xF90E234C", "F", "France Musique, podcasts", "tree", "podcast", "", "", ""),
	PCFO("0xF90E234E", "F", "France Info, podcasts", "tree", "podcast", "", "", ""),
	PCLA("pcla", "P", "Podcasts LA", "tree", "podcast", "", "", ""),
	PCLNG("0x1B204B6F8A", "P", "Podcasts LNG", "tree", "podcast", "", "", ""),
	PCLOC("0x1B204B6086", "P", "Podcasts LOC", "tree", "podcast", "", "", ""),
	PCRC("0xF90E3F42", "P", "Podcasts RC", "tree", "podcast", "", "", ""),
	PCRCF("0x1B20516489", "R", "RCF, podcasts", "tree", "podcast", "", "", ""),
	PCREC("pcrec", "P", "Podcasts REC", "tree", "podcast", "", "", ""),
	PCRFI("0x1B2051678C", "R", "RFI, podcasts", "tree", "podcast", "", "", ""),
	PCRMC("0x1B20516E86", "R", "RMC, podcasts", "tree", "podcast", "", "", ""),
	PCRN("pcrn", "P", "Podcasts RN", "tree", "podcast", "", "", ""),
	PCRTL("0x1B2051758F", "R", "RTL, podcasts", "tree", "podcast", "", "", ""),
	PCRUS("pcrus", "P", "Podcasts RUS", "tree", "podcast", "", "", ""),
	PCSEARCH("pcsearch", "R", "Rechercher un podcast", "", "1", "Rechercher!!nom du podcast", "", ""),
	PCSR("0xF90E3051", "P", "Podcasts SR", "tree", "podcast", "", "", ""),
	PCTEFR("0x3D427588ABD9", "P", "Podcasts TEFR", "tree", "podcast", "", "", ""),
	PCUSERENTRIES("pcuserentries", "M", "Mes podcasts, épisodes"),
	PCUSERLIST("pcuserlist", "M", "Mes podcasts"),
	PCUSERLISTLIST("pcuserlistlist", "M", "Mes podcasts, liste"),
	PCUSERLISTLIST_DETAIL("pcuserlistlistd", "M", "Mes podcasts, émission"),
	PCVFM("0x1B20556780", "P", "Podcasts VFM", "tree", "podcast", "", "", ""),
	REPLAY_("pcreplayfid", "R", "Replay France Inter, émission"),
	REPLAY_FRANCECULTURE("pcreplayfc", "R", "Replay France Culture"),
	REPLAY_FRANCECULTURE_DETAIL("pcreplayfcd", "R", "Replay France Culture, émission"),
	REPLAY_FRANCECULTURE_PLAYER("pcreplayfcp", "R", "Replay France Culture, écoute"),
	REPLAY_FRANCEINTER("pcreplayfi", "R", "Replay France Inter"),
	REPLAY_FRANCEINTER_PLAYER("pcreplayfip", "R", "Replay France Inter, écoute");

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

	PodcastSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	PodcastSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "podcast";
	}

	public static String getCategory() {
		return "9";
	}

}
