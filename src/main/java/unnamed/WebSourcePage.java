/*
 * Page whose loadPage always produces a fixed HTML body saying the source is defined neither on
 * the web nor locally.
 */
package unnamed;

public final class WebSourcePage extends BasePage2 {
	private static final long serialVersionUID = 1L;

	public WebSourcePage() {
		pageInfo.label = Section.WS.code;
		pageInfo.value = "";

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final void loadPage() {
		resultHtml = "<body>" + "Source non définie sur le web et en local" + "</body>";
	}
}
