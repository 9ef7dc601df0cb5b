/*
 * A TvProgramPage whose encoder is a MobileCategory that links back to the cable TV page.
 */
package unnamed;

public final class CableTvRequest extends TvProgramPage {
	private static final long serialVersionUID = 1L;
	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCABLE.code + "/0", Channel.TVCABLE.title);
	}
}
