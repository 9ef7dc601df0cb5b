/*
 * Page that shows a local news text file read as ISO-8859-1, allows caching, and has empty footer
 * help.
 */
package unnamed;

public final class NewsPage extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private String newsPath = "protect/page/nouveautes.txt";

	public NewsPage() {
		listBlock.setUrl(newsPath);
		listBlock.mode = 0;
		listBlock.encoding = "iso-8859-1";
		pageInfo.label = Section.NOUVEAUTES.code;
		pageInfo.value = Section.NOUVEAUTES.title + "\n";

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final String footerHelp() {
		return "";
	}
}
