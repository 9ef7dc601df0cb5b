package unnamed;

/**
 * The other name under which some pages read {@link HobbySource} constants; each field is that constant.
 */
public final class CuisineazUrls {

	public static final HobbySource CUISINEAZ = HobbySource.CUISINEAZ;
	public static final HobbySource CUISINEAZ_DETAIL = HobbySource.CUISINEAZ_DETAIL;
	public static final HobbySource CUISINEAZ_DETAIL_DETAIL = HobbySource.CUISINEAZ_DETAIL_DETAIL;
	public static final HobbySource CUISINEAZ_TREE = HobbySource.CUISINEAZ_TREE;
	public static final HobbySource THERMOMIX = HobbySource.THERMOMIX;
	public static final HobbySource THERMOMIX_DETAIL = HobbySource.THERMOMIX_DETAIL;

	private CuisineazUrls() {
	}

}
