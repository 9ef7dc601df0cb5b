/*
 * Starts a download after logging in to the Eole user form, hands the loader an extra number read
 * from the arguments, and shows the loader's message as the result.
 */
package unnamed;

public final class EoleBrailleDownloadPage extends BasePage2 implements ProviderInfo {

	// Download from Eole
	private static final long serialVersionUID = 1L;

	private String url;
	private String header;
	private String format;

	private String[] loginParams;

	public EoleBrailleDownloadPage() {
		header = BookSource.EOLEDOWNLOADBRAILLE.title + "\n";
		url = "https://eole.avh.asso.fr/user/";
		format = "%n";
		loginParams = new String[] {
				"name", "pass", "form_build_id=form-oVmRsceNFcM0cckTLTRBshIcylHZCGSkB2a2shlFv68",
				"form_id=user_login"
		};
		super.pageInfo.label = BookSource.EOLEDOWNLOADBRAILLE.code; 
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
		int numJack = 0;
		try {
			// The second-to-last argument is read as a number; if it is missing or not numeric the
			// exception is ignored and 0 is passed. For arguments {"u", "p", "3", "x"} it gives 3.
			numJack = Integer.valueOf(arguments[arguments.length-2]);
		} catch (Exception e) {}
		saveStats();
		EoleLoader eoleLoader = new EoleLoader();
		eoleLoader.sourceParameter = source;
		eoleLoader.connect(listBlock.getUrl(), format, listBlock.params, arguments,
				listBlock.encoding, false, numJack);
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
