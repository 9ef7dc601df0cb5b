/*
 * Gives a TvProgramPage its category, built from the TVCANAL code plus "/0" and TVCANAL's title.
 */
package unnamed;

public final class CanalPage extends TvProgramPage {
	private static final long serialVersionUID = 1L;

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCANAL.code + "/0", Channel.TVCANAL.title);
	}
}
