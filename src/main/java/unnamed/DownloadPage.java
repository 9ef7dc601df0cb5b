/*
 * Sets up a page that reads one book's detail page and keeps its document and player sections for
 * download links. The book code comes from the first argument, and login is needed only when a
 * stored user name is present.
 */
package unnamed;

import java.io.Serializable;

/**
 * Extrait les URLs de téléchargement du livre en argument.
 */

public final class DownloadPage extends LoginPage3 implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private ContentExtractor contentFilter;
	private FilterRules controlsFilter;
	
    public DownloadPage()
    {
    	// Starts at the main content wrapper and ends at either the Documents heading marker or
    	// the next section tag.
    	contentFilter = new ContentExtractor( new String[]{ "<div id=\"content-wrapper\" role=\"main\">" }, new String[]{ "!<h2>Documents", "<section" } );
    	controlsFilter = new FilterRules( new String[]{ "<ul class=\"jp-controls\">", "</ul>", "<div class=\"jp-no-solution", "</div>" } );

    	blockFilter.filters = controlsFilter.applyFilters();
    	filterSet.includes = contentFilter.getIncludes();
    	filterSet.excludes = contentFilter.getExcludes();

    	pageInfo.label = BookSource.BSRDETAIL.code;
    	pageInfo.value = BookSource.BSR.title + "\n";
    	cityCode = BookSource.IBSRDOWNLOAD.code;
    }

    @Override
    public final void checkArguments( String args[] )
    {
    	// With no arguments, code keeps its previous value and the parent check is skipped.
    	if( args != null && args.length > 0 )
    	{
    		code = args[ 0 ];
    		super.checkArguments( args );
    	}
    }
        
    @Override
    public final boolean needsLogin()
    {
        if( (new CredentialStore( context )).bsrUser.equals( "" ) )
        	return false;
        
    	return true;
    }
}
