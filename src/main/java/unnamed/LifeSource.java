package unnamed;

/**
 * The other name under which some pages read {@link Channel} constants; each field is that constant.
 */
public final class LifeSource {

	public static final Channel BPM = Channel.BPM;
	public static final Channel BPM_DETAIL = Channel.BPM_DETAIL;
	public static final Channel BPM_DETAIL_DETAIL = Channel.BPM_DETAIL_DETAIL;
	public static final Channel HOROSCOPE = Channel.HOROSCOPE;
	public static final Channel HOROSCOPECHINOIS = Channel.HOROSCOPECHINOIS;
	public static final Channel JOUR = Channel.JOUR;
	public static final Channel METEOFRANCE = Channel.METEOFRANCE;
	public static final Channel METEOMONDE = Channel.METEOMONDE;
	public static final Channel METEO_OPENWEATHER = Channel.METEO_OPENWEATHER;
	public static final Channel METEO_OPENWEATHER_DETAIL = Channel.METEO_OPENWEATHER_DETAIL;
	public static final Channel TV = Channel.TV;
	public static final Channel TVAUDIODESCRIPTION = Channel.TVAUDIODESCRIPTION;
	public static final Channel TVAUDIODESCRIPTION_DETAIL = Channel.TVAUDIODESCRIPTION_DETAIL;
	public static final Channel TVCABLE = Channel.TVCABLE;
	public static final Channel TVCABLE_CHOISIRHEURE = Channel.TVCABLE_CHOISIRHEURE;
	public static final Channel TVCABLE_DETAIL = Channel.TVCABLE_DETAIL;
	public static final Channel TVCABLE_LIST = Channel.TVCABLE_LIST;
	public static final Channel TVCANAL = Channel.TVCANAL;
	public static final Channel TVCANAL_CHOISIRHEURE = Channel.TVCANAL_CHOISIRHEURE;
	public static final Channel TVCANAL_DETAIL = Channel.TVCANAL_DETAIL;
	public static final Channel TVCANAL_LIST = Channel.TVCANAL_LIST;
	public static final Channel TVCINE = Channel.TVCINE;
	public static final Channel TVCINE_CHOISIRHEURE = Channel.TVCINE_CHOISIRHEURE;
	public static final Channel TVCINE_DETAIL = Channel.TVCINE_DETAIL;
	public static final Channel TVCINE_LIST = Channel.TVCINE_LIST;
	public static final Channel TVENCEMOMENT = Channel.TVENCEMOMENT;
	public static final Channel TVOCS = Channel.TVOCS;
	public static final Channel TVOCS_CHOISIRHEURE = Channel.TVOCS_CHOISIRHEURE;
	public static final Channel TVOCS_DETAIL = Channel.TVOCS_DETAIL;
	public static final Channel TVOCS_LIST = Channel.TVOCS_LIST;
	public static final Channel TVSOIREEMOBILE_DETAIL = Channel.TVSOIREEMOBILE_DETAIL;
	public static final Channel TVSOIREE_MAIL = Channel.TVSOIREE_MAIL;
	public static final Channel TVSPORT = Channel.TVSPORT;
	public static final Channel TVSPORT_CHOISIRHEURE = Channel.TVSPORT_CHOISIRHEURE;
	public static final Channel TVSPORT_DETAIL = Channel.TVSPORT_DETAIL;
	public static final Channel TVSPORT_LIST = Channel.TVSPORT_LIST;
	public static final Channel TVTNT = Channel.TVTNT;
	public static final Channel TVTNT_CHOISIRHEURE = Channel.TVTNT_CHOISIRHEURE;
	public static final Channel TVTREE = Channel.TVTREE;
	public static final Channel TVTREEMOBILE = Channel.TVTREEMOBILE;
	public static final Channel TV_DETAIL = Channel.TV_DETAIL;
	public static final Channel UGC = Channel.UGC;

	public static String getCategory() {
		return Channel.getCategory();
	}

	public static String getTag() {
		return Channel.getTag();
	}

	private LifeSource() {
	}

}
