/*
 * Logs in through the Eole user form and starts a download with the loader, showing its message as
 * the page result; the Eole source code is reported and results are not cached.
 */
package unnamed;

public final class EoleDownloadPage extends BasePage2 implements ProviderInfo {

	// Download from Eole
	private static final long serialVersionUID = 1L;
	
	private String url;
	private String header;
	private String format;

	private String[] loginParams;

	public EoleDownloadPage() {
		header = BookSource.EOLEDOWNLOAD.title + "\n";
		url = "https://eole.avh.asso.fr/user/";
		format = "%n";
		loginParams = new String[] {
				"name", "pass", "form_build_id=form-oVmRsceNFcM0cckTLTRBshIcylHZCGSkB2a2shlFv68",
				"form_id=user_login"
		};
		super.pageInfo.label = BookSource.EOLEDOWNLOAD.code; 
		super.pageInfo.value = header;
		listBlock.setUrl(url);
		listBlock.setParams(loginParams);
		listBlock.mode = 0;
	}


	@Override
	protected final String getProxyUrl() {
		return format;
	}
	@Override
	public final void loadPage() {
		saveStats();
		EoleLoader eoleLoader = new EoleLoader();
		eoleLoader.sourceParameter = source;
		// Passes -1 where the braille download page passes the number read from its arguments.
		eoleLoader.connect(listBlock.getUrl(), format, listBlock.params, arguments,
				listBlock.encoding, false, -1);
		this.resultHtml = eoleLoader.message;
	}


	@Override
	public final String getSourceCode() {
		return BookSource.EOLE.code;
	}
	@Override
	public final boolean isCaching() {
		return false;
	}
}
