package unnamed;

/**
 * Hobby, loisirs et jeux : recettes de cuisine, résultats des jeux.
 * Each constant gives the page key ({@code code}, compared by PageFactory), the display name
 * ({@code title}) and the sort letter ({@code letter}); Portal builds its entries from them.
 */
public enum HobbySource {

	CUISINEAZ("9404", "C", "Cuisine AZ, recherche", "", "1", "Recette!!ingrédient, plat", "", ""),
	CUISINEAZ_DETAIL("9404d", "C", "Cuisine AZ, recette"),
	CUISINEAZ_DETAIL_DETAIL("9404h", "C", "Cuisine AZ, étapes"),
	CUISINEAZ_RAYONS("9406", "C", "Cuisine AZ, catégorie"),
	CUISINEAZ_TREE("9405", "C", "Cuisine AZ, les catégories", "tree", "0", "", "", "catégorie"),
	FDJ("9401", "F", "Française des jeux, résultats"),
	MARMITON("9402", "M", "Marmiton, recettes", "", "1", "Recette!!ingrédient, plat", "", ""),
	MARMITONVIDEO("9403", "M", "Marmiton, vidéos"),
	MARMITONVIDEO_DETAIL("9403d", "M", "Marmiton, vidéo"),
	MARMITON_DETAIL("9402d", "M", "Marmiton, recette"),
	THERMOMIX("9400", "T", "Thermomix, recettes", "", "1", "Recette!!ingrédient, plat", "", ""),
	THERMOMIX_DETAIL("9400d", "T", "Thermomix, recette"),
	RAYONS_CUISINEAZ("", "", "", new String[] {"https://www.cuisineaz.com/categories/entrees-cat48854", "Entrées", "https://www.cuisineaz.com/categories/desserts-cat48857", "Desserts"});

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
	/** Catégories (adresse, libellé) de RAYONS_CUISINEAZ, vide ailleurs. */
	public String[] entries = null;

	HobbySource(String code, String letter, String title) {
		this.code = new UrlCodec().decodeText(code);
		this.letter = letter;
		this.title = title;
		this.description = title;
	}

	HobbySource(String code, String letter, String title, String searchUrl, String sourceId, String keywords,
			String altKeywords, String baseUrl) {
		this(code, letter, title);
		this.searchUrl = searchUrl;
		this.sourceId = sourceId;
		this.keywords = keywords;
		this.altKeywords = altKeywords;
		this.baseUrl = baseUrl;
	}

	HobbySource(String code, String letter, String title, String[] entries) {
		this(code, letter, title);
		this.entries = entries;
	}

	public final String getCode() {
		return code;
	}

	public static String getTag() {
		return "Hobby";
	}

	public static String getCategory() {
		return "11";
	}

}
