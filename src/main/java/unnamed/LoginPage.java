/*
 * Logs in by posting the form fields to the site root through a DownloadFromPageLoader, with
 * caching off, and stores the loader's message as the page HTML.
 */
package unnamed;

/**
 * Login page 
 *
 */

public final class LoginPage extends BasePage2 
{
	private static final long serialVersionUID = 1L;
	private String[] formFields;
	private String siteUrl; 
	private String urlPattern;

	public LoginPage()
    {
		formFields = new String[] { "name", "pass", "form_build_id=form-DOvJJxJLGr3txqDcm6lub6cNO06MKyYBl_8vRO9ABdA", "form_id=user_login" };
		siteUrl  = "https://www.bibliothequesonore.ch";
		// Also passed to the loader as its URL pattern and returned as the proxy URL.
		urlPattern =  "%n"; 
		listBlock.setUrl( siteUrl );
		listBlock.setParams( formFields );
		listBlock.mode = 0;
		listBlock.encoding = "iso-8859-1";
    	pageInfo.label = BookSource.BSRDOWNLOAD.code;
    	pageInfo.value = BookSource.BSRDOWNLOAD.title + "\n";
    }

    @Override
    public final String getProxyUrl()
    {
    	return urlPattern;
    }

    @Override
    public final void loadPage() 
    {
    	saveStats();
    	
    	// A fresh loader is made on each call; its source parameter and the page arguments come
    	// from this page's current state.
    	final DownloadFromPageLoader loader = new DownloadFromPageLoader();
    	
    	loader.sourceParameter = source;
    	
    	loader.connect( listBlock.getUrl(), urlPattern, listBlock.params, arguments, listBlock.encoding, false );
    	
		resultHtml = loader.message;
   }

    @Override
    public final boolean isCaching()
    {
        return false;
    }
}
