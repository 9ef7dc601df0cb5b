/*
 * Sets up a cached page that posts the login form fields to the site root in mode 2 with
 * ISO-8859-1 encoding, while getProxyUrl hands out the account address instead.
 */
package unnamed;

/**
 * Login page for the user account.
 *
 */

public final class AccountPage extends BasePage2 
{
	private static final long serialVersionUID = 1L;
	private String siteUrl;
	private String accountUrl;
	private String[] formFields;
	private ContentExtractor filter;

	public AccountPage()
    {
		siteUrl  = "https://www.bibliothequesonore.ch";
		accountUrl =  "https://www.bibliothequesonore.ch/auditeur";
		formFields = new String[] { "name", "pass", "form_build_id=form-DOvJJxJLGr3txqDcm6lub6cNO06MKyYBl_8vRO9ABdA", "form_id=user_login" };
		// Keeps text from the auditeur page div, past three list items, up to the closing list
		// tag; filterSet copies these rules on the next line.
		filter = new ContentExtractor( new String[] {"<div id=\"page_auditeur", "<li", "<li", "<li" }, new String[]{ "</ul>" } );

		filterSet.copyFrom( filter );
		listBlock.setUrl( siteUrl );
		listBlock.sourceId = "1";
		listBlock.setParams( formFields );
		listBlock.mode = 2;
		listBlock.encoding = "iso-8859-1";
    	pageInfo.label = BookSource.BSRUSER.code;
    	pageInfo.value = BookSource.BSRUSER.title + "\n";
    }

    @Override
    public final String getProxyUrl()
    {
    	return accountUrl;
    }

	@Override
	protected final String errorMessage() 
	{
		return super.getMessage( "msg.connect.0" );
	}

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
