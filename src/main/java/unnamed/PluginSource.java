package unnamed;

/**
 * The other name under which some pages read {@link PodcastSource} constants; each field is that constant.
 */
public final class PluginSource {

	public static final PodcastSource PCADD = PodcastSource.PCADD;
	public static final PodcastSource PCADD_DETAIL = PodcastSource.PCADD_DETAIL;
	public static final PodcastSource PCAR = PodcastSource.PCAR;
	public static final PodcastSource PCBANK = PodcastSource.PCBANK;
	public static final PodcastSource PCBANKLIST = PodcastSource.PCBANKLIST;
	public static final PodcastSource PCBANKTOFILE = PodcastSource.PCBANKTOFILE;
	public static final PodcastSource PCBFM = PodcastSource.PCBFM;
	public static final PodcastSource PCCA = PodcastSource.PCCA;
	public static final PodcastSource PCCAP = PodcastSource.PCCAP;
	public static final PodcastSource PCDOWNLOAD = PodcastSource.PCDOWNLOAD;
	public static final PodcastSource PCFC = PodcastSource.PCFC;
	public static final PodcastSource PCRFI = PodcastSource.PCRFI;
	public static final PodcastSource PCRMC = PodcastSource.PCRMC;
	public static final PodcastSource PCRN = PodcastSource.PCRN;
	public static final PodcastSource PCRTL = PodcastSource.PCRTL;
	public static final PodcastSource PCRUS = PodcastSource.PCRUS;
	public static final PodcastSource PCSEARCH = PodcastSource.PCSEARCH;
	public static final PodcastSource PCSR = PodcastSource.PCSR;
	public static final PodcastSource PCTEFR = PodcastSource.PCTEFR;
	public static final PodcastSource PCUSERENTRIES = PodcastSource.PCUSERENTRIES;
	public static final PodcastSource PCUSERLIST = PodcastSource.PCUSERLIST;
	public static final PodcastSource PCUSERLISTLIST = PodcastSource.PCUSERLISTLIST;
	public static final PodcastSource PCUSERLISTLIST_DETAIL = PodcastSource.PCUSERLISTLIST_DETAIL;
	public static final PodcastSource PCVFM = PodcastSource.PCVFM;
	public static final PodcastSource REPLAY_FRANCECULTURE = PodcastSource.REPLAY_FRANCECULTURE;
	public static final PodcastSource REPLAY_FRANCECULTURE_DETAIL = PodcastSource.REPLAY_FRANCECULTURE_DETAIL;
	public static final PodcastSource REPLAY_FRANCECULTURE_PLAYER = PodcastSource.REPLAY_FRANCECULTURE_PLAYER;
	public static final PodcastSource REPLAY_FRANCEINTER = PodcastSource.REPLAY_FRANCEINTER;

	private PluginSource() {
	}

}
