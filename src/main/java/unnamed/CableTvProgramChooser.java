/*
 * Programme picker for cable TV. It reuses PlurimediaGuide with the cable detail source, trims the
 * page value in place, and renders a fixed prompt with a back link to the cable TV page.
 */
package unnamed;

public final class CableTvProgramChooser extends PlurimediaGuide {
	private static final long serialVersionUID = 1L;
	public CableTvProgramChooser() {
		sourceId = Channel.TVCABLE_DETAIL.code;
	}
	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCABLE.code + "/0", Channel.TVCABLE.title);
	}
	@Override
	public final String getProperty(String htmlContent) {
		String title = pageInfo.getValue().trim();
		pageInfo.value = title;
		return renderWithLabels("S" + "\u00e9" + "lectionnez un programme",
				Channel.TVCABLE.code + "/0", Channel.TVCABLE.title);
	}
}
