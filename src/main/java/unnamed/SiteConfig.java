package unnamed;

/**
 * The other name under which some pages read {@link BookSource} constants; each field is that constant.
 */
public final class SiteConfig {

	public static final BookSource BNFA_DETAIL = BookSource.BNFA_DETAIL;
	public static final BookSource BSRDETAIL = BookSource.BSRDETAIL;
	public static final BookSource EOLE = BookSource.EOLE;
	public static final BookSource EOLEAUTHOR = BookSource.EOLEAUTHOR;
	public static final BookSource EOLEBRAILLE = BookSource.EOLEBRAILLE;
	public static final BookSource EOLEBRAILLE_DETAIL = BookSource.EOLEBRAILLE_DETAIL;
	public static final BookSource EOLEDETAIL = BookSource.EOLEDETAIL;
	public static final BookSource IVESINETDOWNLOAD = BookSource.IVESINETDOWNLOAD;
	public static final BookSource IVESINETUSER = BookSource.IVESINETUSER;
	public static final BookSource VESINET = BookSource.VESINET;
	public static final BookSource VESINETALEATOIRE = BookSource.VESINETALEATOIRE;
	public static final BookSource VESINETJOURNAUX = BookSource.VESINETJOURNAUX;
	public static final BookSource VESINETNOUVEAUTES = BookSource.VESINETNOUVEAUTES;
	public static final BookSource VESINETUSER = BookSource.VESINETUSER;
	public static final BookSource VESINET_DETAIL = BookSource.VESINET_DETAIL;
	public static final BookSource VESINET_DOWNLOAD = BookSource.VESINET_DOWNLOAD;

	private SiteConfig() {
	}

}
