/*
 * Reuses TvProgramPage's detail rendering. createEncoder returns the TVSOIREEMOBILE code plus "/0"
 * with its title.
 */
package unnamed;

public final class TvSoireeMobileDayPage extends TvProgramPage {
	private static final long serialVersionUID = 1L;

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVSOIREEMOBILE.code + "/0",
				Channel.TVSOIREEMOBILE.title);
	}
}
