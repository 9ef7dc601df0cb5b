package unnamed;

/**
 * tous les portails et leurs url pour la navigation
 * une url contient le categorie de chaque lien
 */
public enum PageCategory {
    /**
     * Each category code is unique, from 0 to 16; PageBuilder matches it against the category of a
     * portal, ignoring case.
     */
    NOUVEAUTES("nouveautes", "16"),
    LOCALISATEUR("localisateur", "0"),
    PRESSE("presse", "1"),
    PRESSEETRANGERE("presse-etrangere", "2"),
	VIEPRATIQUE("vie-pratique", "3"),
    TRANSPORT("transport", "4"),
	ECONOMIE("economie", "5"),
    AUDIO("audio", "6"),
	COMMERCE("commerce", "7"),
	SERVICES("service", "8"),
    REECOUTE("rattrapage", "9"),
	SANTE("sante", "10"),
    LOISIR("loisir", "11"),
    OUVRAGE("ouvrage", "12"),
    ANNUAIRES("annuaire", "13"),
    CULTURE("culture", "14"),
    LANGUE("langue", "15");
	String slug;
	String code;
	/**
	 * les deux valeurs sont nécessaires
	 * @param url le tronc de l'url d'un element
	 * @param category le tronc de la definition générale
	 */
	PageCategory(String url, String category) {
		// Both values are required: slug builds the link path and code is the category looked up
		// by the navigation.
		this.slug = url;
		this.code = category;
	}
}
