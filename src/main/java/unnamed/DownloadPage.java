package unnamed;

import java.io.Serializable;

/**
 * Extrait les URLs de téléchargement du livre en argument.
 */

public final class DownloadPage extends LoginPage2 implements Serializable 
{
	private static final long serialVersionUID = 1L;
	private Filter contentFilter;
	private ListFilter controlsFilter;
	
    public DownloadPage()
    {
    	contentFilter = new Filter( new String[]{ "<div id=\"content-wrapper\" role=\"main\">" }, new String[]{ "!<h2>Documents", "<section" } );
    	controlsFilter = new ListFilter( new String[]{ "<ul class=\"jp-controls\">", "</ul>", "<div class=\"jp-no-solution", "</div>" } );

    	blockFilter.filters = controlsFilter.applyFilters();
    	headerFilter.includes = contentFilter.getIncludes();
    	headerFilter.excludes = contentFilter.getExcludes();

    	pageInfo.label = BookSource.BSRDETAIL.url;
    	pageInfo.value = BookSource.BSR.name + "\n";
    	cityCode = BookSource.IBSRDOWNLOAD.url;
    }

    @Override
    public final void checkArguments( String args[] )
    {
    	// With no arguments the code is left unchanged and the parent check is skipped.
    	if( args != null && args.length > 0 )
    	{
    		code = args[ 0 ];
    		super.checkArguments( args );
    	}
    }
        
    @Override
    public final boolean needsLogin()
    {
        // Login is only required when a user name is stored; an empty name means anonymous access.
        if( (new CredentialStore( context )).bsrUser.equals( "" ) )
        	return false;
        
    	return true;
    }
}
