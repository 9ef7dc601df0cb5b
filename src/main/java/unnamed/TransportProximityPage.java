/*
 * Points the inherited listBlock at a fixed transport text URL read as ISO-8859-1, labels the page
 * from InfoSource.TRANSPORT, and overrides flags so the page is HTML, not list-only, and cached.
 */
package unnamed;

public final class TransportProximityPage extends BasePage2 {

	private static final long serialVersionUID = 1L;

	private String transportUrl = "https://guide.example/page/transport-proximite.txt";

	public TransportProximityPage() {
		listBlock.setUrl(transportUrl);
		listBlock.encoding = "iso-8859-1";
		super.pageInfo.label = InfoSource.TRANSPORT.code;
		super.pageInfo.value = InfoSource.TRANSPORT.label;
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
