/*
 * Detail page for the TVOCS channel that uses the TVOCS_DETAIL code as source id and links back to
 * the TVOCS list.
 */
package unnamed;

public final class TvocsDetailProgram extends PlurimediaGuide {
	private static final long serialVersionUID=1L;
	public TvocsDetailProgram(){
		super();
		this.sourceId=Channel.TVOCS_DETAIL.code;
	}
	@Override
	public final MobileCategory createEncoder(){
		return new MobileCategory(Channel.TVOCS.code+"/0",Channel.TVOCS.title);
	}
	@Override
	public final String getProperty(final String sessionId){
		// Trims the stored page value before rendering the selection prompt.
		this.pageInfo.value=this.pageInfo.getValue().trim();
		return renderWithLabels("Sélectionnez un programme",Channel.TVOCS.code+"/0",Channel.TVOCS.title);
	}
}
