/*
 * Programme picker for Canal TV. It reuses PlurimediaGuide with the Canal detail source, trims the
 * page value in place, and renders a fixed prompt with a back link to the Canal TV page.
 */
package unnamed;

public final class CanalTvProgramChooser extends PlurimediaGuide {
	private static final long serialVersionUID = 1L;
	public CanalTvProgramChooser() {
		sourceId = Channel.TVCANAL_DETAIL.code;
	}
	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCANAL.code + "/0", Channel.TVCANAL.title);
	}
	@Override
	public final String getProperty(String htmlContent) {
		String title = pageInfo.getValue().trim();
		pageInfo.value = title;
		return renderWithLabels("S" + "\u00e9" + "lectionnez un programme",
				Channel.TVCANAL.code + "/0", Channel.TVCANAL.title);
	}
}
