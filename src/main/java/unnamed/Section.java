/*
 * Enumerates the application sections, each with a code, a one-letter type that is often empty, a
 * table title, a parameter code, a mode and optional help HTML. Constants built with the
 * five-argument constructor leave help null, while the six-argument one sets it, sometimes to an
 * empty string. Pages use code as their label and title, followed by a newline, as their displayed
 * value. Static helpers return the application name and a default version string.
 */
package unnamed;

/** Sections : help, stat, copyright, gui,... */
public enum Section {

	// contents
	NOUVEAUTESWINDOWS("9924", "N", "Nouveautés de la version 8", "x", "", 
	      "<p>Quoi de neuf dans cette version</p>"),
	/**
	 * The "d" and "h" suffixes extend the base code 9924; the DOCWINDOWS entries follow the same
	 * pattern with 9906.
	 */
	NOUVEAUTESWINDOWS_DETAIL("9924d", "", "", "", "", ""),
	NOUVEAUTESWINDOWS_DETAIL_DETAIL("9924h", "", "", "", "", ""),
  ENQUETE("9923", "E", "Enquête nationnale sur les usages et besoins en numérique", "x", "", 
      "<p>La Fondation Valentin Haüy lance une grande enquête sur les usages et besoins en numérique pour les personnes en situation de handicap.</p>"),
  JAVA_INFO("9922", "", "", "0", "", ""),
  REMOVE_COOKIE("9921", "", "", "0", "", ""),
  ADD_COOKIE("9920", "", "", "0", "", ""),
	SONDAGE("9915", "S", "Sondage", "x", "", "<p>Donnez votre opinion, répondez à quelques questions</p>"),
 	/**
 	 * Not every code is numeric: GUI and TEST use "gui" and "test".
 	 */
 	GUI("gui", "", "", "x", "", ""),
	TEST("test", "", "", "x", "", ""),
	DOWNLOADGTFS("9914", "", "Téléchargement", "x", "", ""),
	DOWNLOADLITTERATUREAUDIO("9916", "", "Téléchargement ", "x", "", ""),
  SENDMAIL("9913", "", "Envoi de courriel", "x", "", ""),
	STATFONDATION("9912", "C", "Le Localisateur en chiffres", "x", "", "<p>Mesure en temps réel du nombre d'utilisateurs du Localisateur</p>"),
  
  MOBILE_COPYRIGHT("9911", "", "Mentions légales", "", "", ""),
  MOBILE_AIDE("9917", "", "Le Localisateur version mobile", "", "", ""),
  LOCALISATEURORG("9910", "V", "Version internet du Localisateur", "x", "", "<p>app-site.example version en ligne du Localisateur</p>"),
  TUTORIEL("9909", "T", "Ecouter un tutoriel sur Le Localisateur", "x", "", "<p>Réalisé par Jean EXEMPLE, durée 28 minutes</p>"),

  NOUVEAUTES("9908", "N", "Nouveautés en continu", "x", "", "<p>Informations en continu sur les dernières entrées, podcasts, journaux, ...</p>"),
  COPYRIGHT("9900", "M", "Mentions légales", "x", "", "<p>A propos du Localisateur, son auteur, la licence</p>"),
  FLASH("9901", "F", "Flash info 3 mars", "x", "", "<p>Le flash info est un bulletin d'information qui répertorie les problèmes détectés et qui annonce les nouveautés à venir</p>"),
  DOC_OLD("9902", "M", "Mode d'emploi", "Info", "tree", "<p>Mode d'emploi.</p>"),
  STAT("9903", "C", "Le Localisateur en chiffres", "x", "", "<p>Mesure en temps réel du nombre d'utilisateurs du Localisateur</p>"),
  /**
   * IDOC, IFLASH, TESTGET, TESTPOST, WS and TRACKER use the five-argument constructor, so their
   * help stays null.
   */
  IDOC("9904", "", "Mode d'emploi", "Page", "tree"),
  IFLASH("9905", "", "Flash info 16 septembre", "x", ""),
  DOCWINDOWS("9906", "P", "Prise en main rapide", "x", "", "<p>Description de l'interface utlisateur, raccourcis clavier, astuces.</p>"),
  DOCWINDOWS_DETAIL("9906d", "", "", "", "", ""),
  DOCWINDOWS_DETAIL_DETAIL("9906h", "", "", "", "", ""),
	SEARCH("9907", "R", "Rechercher un journal, un podcast, une source", "1", "", "help"),
  TESTGET("9980", "", "Test get", "x", ""),
  TESTPOST("9981", "", "Test post", "x", ""),
	WS("9998", "", "", "x", ""),
	TRACKER("9999", "", "", "", "");
	
	/** Code section. */
	public final String code;
	/** Type. */
	final String type;
	/** Titre pour la table. */
	public final String title;
	/** Code de paramètre optionnel. */
	final String param;
	/**  mode. */
	final String mode;
	/**
	 * Not final, so the five-argument constructor can leave it null while the six-argument one
	 * assigns it.
	 */
	String help = null;
	
	Section(String code, String type, String title, String param, String mode) {
		this.code = code;
		this.type = type;
		this.title = title;
		this.param = param;
		this.mode = mode;
	}

  Section(String code, String type, String title, String param, String mode, String help) {
    this.code = code;
    this.type = type;
    this.title = title;
    this.param = param;
    this.mode = mode;
    this.help = help;
  }
  
	public final String getCode() {
		return code;
	}

	/** Nom de l'application. */
	public static String getAppName() {
		return "localisateur";
	}

	/**
	 * Returns "0", which differs from the "8.0.0" fallback in UpdateVersionCheck.
	 */
	public static String getDefaultVersion() {
		return "0";
	}

}
