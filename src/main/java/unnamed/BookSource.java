package unnamed;

/**
 * Ouvrages : bibliothèques sonores, livres audio et braille, critiques.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum BookSource {

	AUDIOTHEQUES("9600", "A", "Audiothèques", "", "1", "Rechercher!!titre, auteur", "", ""),
	AVHDVD("9670", "E", "Eole, catalogue des DVD"),
	BNFA("9640", "B", "Bibliothèque numérique francophone accessible", "", "1", "Rechercher!!titre, auteur", "", ""),
	BNFADOWNLOAD("9642", "B", "BNFA, téléchargement"),
	BNFANOUVEAUTES("9641", "B", "BNFA, nouveautés"),
	BNFAUSER("9643", "B", "BNFA, mon compte", "", "2", "Identifiant", "Mot de passe", ""),
	BNFA_DETAIL("9640d", "B", "BNFA, ouvrage"),
	BSR("9650", "B", "Bibliothèque sonore romande", "", "1", "Rechercher!!titre, auteur", "", ""),
	BSRAUTHOR("9652", "B", "BSR, ouvrages de l'auteur"),
	BSRDETAIL("9650d", "B", "BSR, ouvrage"),
	BSRDOWNLOAD("9653", "B", "BSR, téléchargement"),
	BSRINSCRIPTION("9657", "B", "BSR, inscription"),
	BSRNEWS("9651", "B", "BSR, nouveautés"),
	BSRUSER("9655", "B", "BSR, mon compte", "", "2", "Identifiant", "Mot de passe", ""),
	CRITIQUELIVRE("9660", "C", "Critiques de livres", "", "1", "Rechercher!!titre, auteur", "", ""),
	CRITIQUELIVRE_DETAIL("9660d", "C", "Critique de livre"),
	EOLE("9620", "E", "Eole, livres audio", "", "eole", "Rechercher!!titre, auteur", "", ""),
	EOLEAUTHOR("9623", "E", "Eole, ouvrages de l'auteur"),
	EOLEBRAILLE("9621", "E", "Eole, livres en braille", "", "1", "Rechercher!!titre, auteur", "", ""),
	EOLEBRAILLE_DETAIL("9621d", "E", "Eole, livre en braille"),
	EOLEDETAIL("9620d", "E", "Eole, ouvrage"),
	EOLEDOWNLOAD("9624", "E", "Eole, téléchargement"),
	EOLEDOWNLOADBRAILLE("9625", "E", "Eole, téléchargement braille"),
	EOLEINSCRIPTION("9630", "E", "Eole, inscription"),
	EOLENEWS("9622", "E", "Eole, nouveautés"),
	EOLENEWS_DETAIL("9622d", "E", "Eole, nouveauté"),
	EOLEUSER("9626", "E", "Eole, mon compte", "", "2", "Identifiant", "Mot de passe", ""),
	IBNFAUSER("9644", "B", "BNFA, mon compte"),
	IBSRDOWNLOAD("9654", "B", "BSR, téléchargement"),
	IBSRUSER("9656", "B", "BSR, mon compte"),
	IEOLEDOWNLOAD("9629", "E", "Eole, téléchargement"),
	IEOLEUSER("9628", "E", "Eole, mon compte"),
	IVESINETDOWNLOAD("9612", "V", "Le Vésinet, téléchargement"),
	IVESINETUSER("9615", "V", "Le Vésinet, mon compte"),
	VESINET("9610", "B", "Bibliothèque sonore du Vésinet", "", "1", "Rechercher!!titre, auteur", "", ""),
	VESINETALEATOIRE("9618", "V", "Le Vésinet, livre au hasard"),
	VESINETINSCRIPTION("9616", "V", "Le Vésinet, inscription"),
	VESINETJOURNAUX("9619", "V", "Le Vésinet, journaux"),
	VESINETNOUVEAUTES("9617", "V", "Le Vésinet, nouveautés"),
	VESINETUSER("9614", "V", "Le Vésinet, mon compte", "", "2", "Identifiant", "Mot de passe", ""),
	VESINET_DETAIL("9610d", "V", "Le Vésinet, ouvrage"),
	VESINET_DOWNLOAD("9611", "V", "Le Vésinet, téléchargement");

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

	BookSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	BookSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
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
		return "Ouvrage";
	}

	public static String getCategory() {
		return "12";
	}

	public final String getDescription() {
		return description;
	}

}
