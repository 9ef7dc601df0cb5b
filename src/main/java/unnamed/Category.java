/*
 * Enumerates the categories, each pairing a code with a display label, and builds two static
 * arrays from them when the enum class is initialised. Most codes are numeric, but RECHERCHER uses
 * "msearch", and RATPTEMPSREEL has an empty label.
 */
package unnamed;

/**
 * Liste des répertoires de données, mais aussi les options.
 */
public enum  Category {
	
	ACCUEIL("8700", 		"Mes rubriques"),
	PRESSE("8701", 			"Presse"),
	PODCAST("8702", 		"Podcast"),
	VIEPRATIQUE("8703", 	"Vie pratique"),
	MUSIC("8704", 			"Musique, radio"),
	ANNUAIRES("8705", 		"Annuaires"),
	ECONOMIE("8706", 		"Economie finance"),
	COMMERCE("8707", 		"Commerce"),
	OUVRAGES("8708", 		"Ouvrages"),
	TRANSPORT("8709", 		"Transport"),
	HOBBY("8710", 			"Hobby, loisirs, jeux"),
	CULTURE("8711", 		"Culture"),
	INFO("8712", 			"Infos et nouveautés"),
	SERVICE("8713", 		"Service"),
	RECHERCHER("msearch", 	"Rechercher"),
	RATPTEMPSREEL("8750",	""),
	ANNONCES("8799", 		"Mes réglages GPS"),
	;

	/** Paires libellé / code des catégories. */
	public static final String[] codes;
	/** Valeurs des sous-catégories. */
	public static final String[] labels;
	static {
		// Enum constants are created before this block runs, so their fields are set when read
		// here. Each label is followed by its code, so an even index i holds a label and i+1 its
		// code. Eleven categories are listed, giving 22 entries; ACCUEIL, OUVRAGES, INFO,
		// RECHERCHER, RATPTEMPSREEL and ANNONCES are left out.
		codes = new String[] { 
				ANNUAIRES.label, ANNUAIRES.code,
				COMMERCE.label, COMMERCE.code,
				CULTURE.label, CULTURE.code,
				ECONOMIE.label, ECONOMIE.code,
				HOBBY.label, HOBBY.code,
				MUSIC.label, MUSIC.code,
				PODCAST.label, PODCAST.code,
				PRESSE.label, PRESSE.code,
				SERVICE.label, SERVICE.code,
				TRANSPORT.label, TRANSPORT.code,
				VIEPRATIQUE.label, VIEPRATIQUE.code,
				};
		// Seven fixed labels that do not depend on any enum constant.
		labels = new String[] {
				"Nationale",
				"Régionale",
				"Féminin, santé, loisir",
				"Sport",
				"Spécialisée" ,
				"Economique",
				"Internationale" ,
				};
	}
	
	Category(String code, String label) {this.code = code; this.label = label; }
	public final String code;
	public final String label;
	
	public final String getCode() {
		return code;
	}

}
