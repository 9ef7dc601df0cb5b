/*
 * TV program page whose encoder points to the TVOCS code plus "/0" with the TVOCS title.
 */
package unnamed;

public final class TvocsProgram extends TvProgramPage {
	private static final long serialVersionUID=1L;
	@Override
	public final MobileCategory createEncoder(){
		return new MobileCategory(Channel.TVOCS.code+"/0",Channel.TVOCS.title);
	}
}
