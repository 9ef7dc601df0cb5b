package unnamed;

/**
 * The other name under which some pages read {@link ParticulierSource} constants; each field is that constant.
 */
public final class PagesJaunesUrls {

	public static final ParticulierSource INVERSE = ParticulierSource.INVERSE;
	public static final ParticulierSource PAGESJAUNES = ParticulierSource.PAGESJAUNES;
	public static final ParticulierSource PAGESJAUNES_DETAIL = ParticulierSource.PAGESJAUNES_DETAIL;
	public static final ParticulierSource PAR118712 = ParticulierSource.PAR118712;
	public static final ParticulierSource PRO118712 = ParticulierSource.PRO118712;

	private PagesJaunesUrls() {
	}

}
