package unnamed;

/**
 * Menu entries, each with a code, a label and a description.
 */
public enum  InfoSource {
  TVSOIREE("9226", 	"Nouveau, programme télé de la soirée", "0"),
  /**
   * FRANCECULTURE and FRANCEINTER share the code "pcreplayfc", so a lookup by code cannot tell
   * them apart.
   */
  FRANCECULTURE("pcreplayfc", 	"Nouveau, replay France Culture 30 jours", "0"),
  FRANCEINTER("pcreplayfc", 	"Nouveau, replay France Inter30 jours", "0"),
  AIDEGUIDAGE("9950", 	"Info, l'aide au guidage", "0"),
  TRANSPORT("9951", 	"Info, transport à proximité", "0"),
  ;
	
	/** Code (repertoire). */
	public final String code;
	/** Texte standard. */
	public final String label;
	/**
	 * Every entry passes "0" here.
	 */
	String description;
	
	InfoSource(String code, String label, String description) {
		this.code = code;
		this.label = label;
		this.description = description;
	}
	
	public final String getCode() {
		return code;
	}

	public static String getPrefix() {
		return "";
	}

	/**
	 * The version code "c17" uses the same number as getBuild.
	 */
	public static String getVersionCode() {
		return "c17";
	}

	public static String getSuffix() {
		return  "";
	}

	public static String getBuild() {
		return "17";
	}

	
}
