/*
 * Logs in to the BNFA account page and hands the download to a BnfaLoader instead of the base
 * loading. The loader's message becomes the page result, and the result is never cached.
 */
package unnamed;

public final class BnfaDownload extends BasePage2 {
    private static final long serialVersionUID = 1L;

    private String[] loginParams = {
    		"koha_login_context=opac", "userid", "password"
    };
    private String accountUrl = "https://www.bnfa.fr/mon-compte";
    private String format = "%n";
    
    public BnfaDownload() {
        listBlock.setUrl(accountUrl);
        listBlock.setParams(loginParams);
        listBlock.mode = 0;
        listBlock.encoding = "iso-8859-1";
        pageInfo.label = BookSource.BNFADOWNLOAD.code;
        pageInfo.value = (BookSource.BNFADOWNLOAD.title +
                          "\n");
    }
    
    @Override
    public final String getProxyUrl() {
    	return (format);
    }
    
    @Override
    public final void loadPage() {
    	saveStats();

    	BnfaLoader loader = new BnfaLoader();
		loader.sourceParameter = source;
		
		// The URL, the "%n" format, the login parameter names, the page arguments and the encoding
		// all go to the loader.
		loader.connect(listBlock.getUrl(), format, listBlock.params, arguments,
        		listBlock.encoding, false);
		// resultHtml takes the loader's message as it is, with no check here on whether the
		// connection worked.
		resultHtml = loader.message;
    }

    @Override
    public final boolean isCaching() {
		return (false);
	}
}
