/*
 * Reuses TvProgramPage; createEncoder returns the TVSPORT code plus "/0" with its title.
 */
package unnamed;

public final class TvSportDayPage extends TvProgramPage {
	private static final long serialVersionUID = 1L;

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVSPORT.code + "/0",
				Channel.TVSPORT.title);
	}
}
