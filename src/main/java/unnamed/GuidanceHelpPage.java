/*
 * Points the inherited listBlock at a fixed text URL read as ISO-8859-1, labels the page from
 * InfoSource.AIDEGUIDAGE, and overrides flags so the page is HTML, not list-only, and cached.
 */
package unnamed;

public final class GuidanceHelpPage extends BasePage2 {

	private static final long serialVersionUID = 1L;

	private String guideUrl = "https://guide.example/page/aide-guidage.txt";

	public GuidanceHelpPage() {
		listBlock.setUrl(guideUrl);
		listBlock.encoding = "iso-8859-1";
		super.pageInfo.label = InfoSource.AIDEGUIDAGE.code;
		super.pageInfo.value = InfoSource.AIDEGUIDAGE.label;
	}

	@Override
	public final boolean isHtmlMode() {
		return true;
	}

	@Override
	public final boolean isListOnly() {
		return false;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
