/*
 * Builds an uncached page that fills a three-placeholder catalog URL from the call arguments and
 * hands it to BookDownloader. The downloader's message becomes the page HTML.
 */
package unnamed;

public final class AuthSource extends BasePage2 implements ProviderInfo {
	
	private static final long serialVersionUID = 1L;
	private String url = "https://www.catalog.example/localisateur/user.php?u=%1&p=%2&c=%3&f=auth";	
	private String[] params = {
			"%1", "%2", "%3"
	};

	public AuthSource() {
		super();
		pageInfo.label = BookSource.VESINET_DOWNLOAD.code;
		pageInfo.value = BookSource.VESINET_DOWNLOAD.description+"\n";
		listBlock.setUrl(url);
		listBlock.setParams(params);
		// The mode is set to the placeholder count, three here.
		listBlock.mode = params.length;
		listBlock.encoding = "iso-8859-1";
	}

	public boolean isCaching() {
		return false;
	}

	public void loadPage() throws ConnectionException {
		// Stats are saved before the download starts, so they are recorded even if runImport
		// throws ConnectionException.
		saveStats();
		BookDownloader bookDownloader = new BookDownloader();
		bookDownloader.sourceParameter = source;
		bookDownloader.runImport(listBlock.getUrl(), listBlock.params, super.arguments, listBlock.encoding, false);
		resultHtml = bookDownloader.message;
	}

	
}
