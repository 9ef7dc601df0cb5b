/*
 * Gives a TvProgramPage its category, built from the TVCINE code plus "/0" and TVCINE's title.
 */
package unnamed;

public final class CineSitePage extends TvProgramPage {
	private static final long serialVersionUID = 1L;

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCINE.code + "/0", Channel.TVCINE.title);
	}
}
