package unnamed;

/**
 * The other name under which some pages read {@link ShoppingSource} constants; each field is that constant.
 */
public final class SiteEnum {

	public static final ShoppingSource RAYONS_TOUPARGEL = ShoppingSource.RAYONS_TOUPARGEL;
	public static final ShoppingSource TOUPARGEL = ShoppingSource.TOUPARGEL;
	public static final ShoppingSource TOUPARGELTREE = ShoppingSource.TOUPARGELTREE;
	public static final ShoppingSource TOUPARGEL_RAYON = ShoppingSource.TOUPARGEL_RAYON;

	private SiteEnum() {
	}

}
