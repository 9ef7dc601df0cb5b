package unnamed;

/**
 * Commerce en ligne : livres audio, surgelés, grandes enseignes.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 * Portal takes searchUrl and baseUrl crosswise, so a tree holds "tree" in baseUrl here.
 */
public enum ShoppingSource {

	AMAZON("9810", "A", "Amazon", "", "1", "Rechercher!!titre, auteur", "", ""),
	AMAZON_DETAIL("9810d", "A", "Amazon, fiche produit"),
	AUDIBLE_RAYON("9831", "A", "Audible, rayon"),
	AUDIBLE_RAYON_DETAIL("9831d", "A", "Audible, livre"),
	AUDIBLE_TREE("9830", "A", "Audible, livres audio", "rayon", "0", "", "", "tree"),
	AUDIOLIB_RAYON("9841", "A", "Audiolib, rayon"),
	AUDIOLIB_RAYON_DETAIL("9841d", "A", "Audiolib, livre"),
	AUDIOLIB_TREE("9840", "A", "Audiolib, livres audio", "rayon", "0", "", "", "tree"),
	FNAC_RAYON("9821", "F", "Fnac, rayon"),
	FNAC_RAYON_DETAIL("9821d", "F", "Fnac, produit"),
	FNAC_TREE("9820", "F", "Fnac", "rayon", "0", "", "", "tree"),
	PICARDTREE("9801", "P", "Picard, les rayons", "rayon", "0", "", "", "tree"),
	PICARD_MENU("9802", "P", "Picard, menus"),
	PICARD_RAYON("9803", "P", "Picard, rayon"),
	PICARD_RAYON_DETAIL("9803d", "P", "Picard, produit"),
	PICARD_RECHERCHE("9800", "P", "Picard, recherche", "", "1", "Rechercher!!produit", "", ""),
	PICARD_RECHERCHE_DETAIL("9800d", "P", "Picard, produit trouvé"),
	THIRIETTREE("9850", "T", "Thiriet, les rayons", "rayon", "0", "", "", "tree"),
	THIRIET_RAYON("9851", "T", "Thiriet, rayon"),
	THIRIET_RAYON_DETAIL("9851d", "T", "Thiriet, produit"),
	TOUPARGEL("9861", "T", "Toupargel, catégorie"),
	TOUPARGELTREE("9860", "T", "Toupargel, les rayons", "rayon", "0", "", "", "tree"),
	TOUPARGEL_RAYON("9862", "T", "Toupargel, rayon"),
	TOUPARGEL_RAYON_DETAIL("9862d", "T", "Toupargel, produit"),
	RAYONS_AUDIBLE("", "", "", new String[] {"https://www.audible.fr/cat/Romans-Livres-audio/?sort=popularity-rank&page=%2", "Romans", "https://www.audible.fr/cat/Policiers-Livres-audio/?sort=popularity-rank&page=%2", "Policiers"}),
	RAYONS_AUDIOLIB("", "", "", new String[] {"https://www.audiolib.fr/jeunesse-403", "Jeunesse",
		"https://www.audiolib.fr/litterature-1", "Littérature", "https://www.audiolib.fr/thrillers-2", "Thrillers",
		"https://www.audiolib.fr/pratique-5", "Pratique", "https://www.audiolib.fr/essais-3", "Essais",
		"https://www.audiolib.fr/imaginaire-614", "Imaginaire"}),
	RAYONS_FNAC("", "", "", new String[] {"https://www.fnac.com/livre.asp", "Livres", "https://www.fnac.com/musique.asp", "Musique"}),
	RAYONS_PICARD("", "", "", new String[] {"http://www.picard.fr/menus", "Menus",
		"http://www.picard.fr/rayons/entrees", "Entrées", "http://www.picard.fr/rayons/desserts", "Desserts"}),
	RAYONS_THIRIET("", "", "", new String[] {"https://www.thiriet.com/surgeles/entrees", "Entrées",
		"https://www.thiriet.com/surgeles/desserts", "Desserts"}),
	RAYONS_TOUPARGEL("", "", "", new String[] {"https://www.toupargel.fr/promotions", "Promotions",
		"https://www.toupargel.fr/glaces", "Glaces", "https://www.toupargel.fr/legumes", "Légumes",
		"https://www.toupargel.fr/viandes", "Viandes", "https://www.toupargel.fr/poissons", "Poissons",
		"https://www.toupargel.fr/pizzas", "Pizzas", "https://www.toupargel.fr/plats-cuisines", "Plats cuisinés",
		"https://www.toupargel.fr/aperitifs-entrees", "Apéritifs et entrées", "https://www.toupargel.fr/cocktail", "Cocktail",
		"https://www.toupargel.fr/patisseries", "Pâtisseries", "https://www.toupargel.fr/pains", "Pains",
		"https://www.toupargel.fr/epicerie-salee", "Epicerie salée", "https://www.toupargel.fr/epicerie-sucree", "Epicerie sucrée"});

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
	/** Rayons (adresse de la catégorie, libellé) des constantes RAYONS_, vides ailleurs. */
	public String[] pairs = null, labels = null, entries = null;

	ShoppingSource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	ShoppingSource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
			String altKeywords, String baseUrl) {
		this(code, letter, title);
		this.searchUrl = searchUrl;
		this.sourceId = sourceId;
		this.keywords = keywords;
		this.altKeywords = altKeywords;
		this.baseUrl = baseUrl;
	}

	ShoppingSource(String code, String letter, String title, String[] entries) {
		this(code, letter, title);
		this.pairs = entries;
		this.labels = entries;
		this.entries = entries;
	}

	public final String getCode() {
		return code;
	}

	public static String getTag() {
		return "Commerce";
	}

	public static String getCategory() {
		return "7";
	}

}
