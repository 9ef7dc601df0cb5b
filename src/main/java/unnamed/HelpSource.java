package unnamed;

/**
 * The other name under which some pages read {@link Section} constants; each field is that constant.
 */
public final class HelpSource {

	public static final Section ADD_COOKIE = Section.ADD_COOKIE;
	public static final Section COPYRIGHT = Section.COPYRIGHT;
	public static final Section DOCWINDOWS = Section.DOCWINDOWS;
	public static final Section DOCWINDOWS_DETAIL = Section.DOCWINDOWS_DETAIL;
	public static final Section DOCWINDOWS_DETAIL_DETAIL = Section.DOCWINDOWS_DETAIL_DETAIL;
	public static final Section DOWNLOADGTFS = Section.DOWNLOADGTFS;
	public static final Section DOWNLOADLITTERATUREAUDIO = Section.DOWNLOADLITTERATUREAUDIO;
	public static final Section ENQUETE = Section.ENQUETE;
	public static final Section FLASH = Section.FLASH;
	public static final Section GUI = Section.GUI;
	public static final Section IDOC = Section.IDOC;
	public static final Section IFLASH = Section.IFLASH;
	public static final Section JAVA_INFO = Section.JAVA_INFO;
	public static final Section LOCALISATEURORG = Section.LOCALISATEURORG;
	public static final Section MOBILE_AIDE = Section.MOBILE_AIDE;
	public static final Section MOBILE_COPYRIGHT = Section.MOBILE_COPYRIGHT;
	public static final Section NOUVEAUTES = Section.NOUVEAUTES;
	public static final Section NOUVEAUTESWINDOWS = Section.NOUVEAUTESWINDOWS;
	public static final Section NOUVEAUTESWINDOWS_DETAIL = Section.NOUVEAUTESWINDOWS_DETAIL;
	public static final Section NOUVEAUTESWINDOWS_DETAIL_DETAIL = Section.NOUVEAUTESWINDOWS_DETAIL_DETAIL;
	public static final Section REMOVE_COOKIE = Section.REMOVE_COOKIE;
	public static final Section SENDMAIL = Section.SENDMAIL;
	public static final Section SONDAGE = Section.SONDAGE;
	public static final Section STAT = Section.STAT;
	public static final Section STATFONDATION = Section.STATFONDATION;
	public static final Section TEST = Section.TEST;
	public static final Section TESTGET = Section.TESTGET;
	public static final Section TESTPOST = Section.TESTPOST;
	public static final Section TRACKER = Section.TRACKER;
	public static final Section TUTORIEL = Section.TUTORIEL;
	public static final Section WS = Section.WS;

	public static String getCategory() {
		return Section.getDefaultVersion();
	}

	public static String getTag() {
		return Section.getAppName();
	}

	private HelpSource() {
	}

}
