/*
 * Reads search result pages from the audio library site and turns them into numbered book links
 * with previous and next page links. filterContent only records whether a next-page marker is
 * present and returns empty text; getProperty reads that flag, so it reflects the page
 * filterContent last saw. The search title, link list and paging all come from the HTML passed to
 * getProperty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Lecteur pour BibliothequeSonore.ch
 */
public final class SearchPage2 extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
    private String pageUrlTemplate = "%1";
    private String siteUrl = "https://www.bibliothequesonore.ch";
    private ContentExtractor contentFilter;
    private TagList entryFilter;
    private UrlFilters searchLinkFilter;
    private boolean hasNextPage;
    private String searchTitle;

    public SearchPage2() 
    {
		contentFilter = new ContentExtractor( new String[]{ "<div id=\"content-wrapper\" role=\"main\">" }, new String[]{ "<section" } );
		entryFilter = new TagList( new String[] { "<div", "\n<div", "Ajouter à mon panier", "", "Télécharger le livre", "#*" } );
    	searchLinkFilter = new UrlFilters( new String[] { "<a " }, new String[]{ "</a>" }, new String[]{ "/livre" }, null );
    	hasNextPage = false;
    	searchTitle = "Votre recherche";

    	listBlock.setUrl( pageUrlTemplate );
    	listBlock.mode = 0;
    	categoryFilter.excludes = searchLinkFilter.getExcludes();
    	categoryFilter.includes = searchLinkFilter.getIncludes();
    	categoryFilter.paths = searchLinkFilter.getFiles();
    	categoryFilter.otherExcludes = searchLinkFilter.getOtherExcludes();
    	filterSet.includes = contentFilter.getIncludes();
    	filterSet.excludes = contentFilter.getExcludes();
    	itemFilter.tags = entryFilter.tags;
    	pageInfo.label = BookSource.BSRAUTHOR.code;
    	pageInfo.subLabel = BookSource.BSRDETAIL.code;
    	pageInfo.value = BookSource.BSRAUTHOR.title;
    	pageInfo.type = FeedType.LIST_CUSTOM.ordinal() + "";
    }

    @Override
    public final String filterContent(String in)
    {
    	hasNextPage = in.indexOf( ">suivant" ) != -1;
    	return "";
    }

    @Override
    public final String getProperty(String in)
    {
		ArrayList items;
		String result;
    	int i0, i1, start;
		String s0 = "<div id=\"content\" class=\"region\">";
		
    	// The title is the markup from the content region div up to the first h3 after it, with
    	// newlines removed; if either marker is missing the earlier title is kept.
    	if( ( i0 = in.indexOf( s0 ) ) != -1 )
    		if( ( i1 = in.indexOf( "<h3", i0 ) ) != -1 ) 
    		{
    			searchTitle = in.substring( i0, i1 );
    			searchTitle = searchTitle.replace( "\n", "" );
    		}
    	
    	items = new HtmlPageParser( in , categoryFilter, getTitle() ).extractLinks();
    	// Numbering assumes ten results per page, so it starts at page*10+1; page=2 gives 21.
    	start = extractIntParam( "page=" ) * 10 + 1;
    	
        for(int i = 0; i < items.size(); i++)
        {
            String ss = ((Item)items.get(i)).logo;
            String target = ((Item)items.get(i)).label.trim();
            // Relative targets get the site prefix, so a path such as /livre/x becomes the full
            // site address plus that path.
            if( target.startsWith( "/" ) )
            	target = siteUrl + target;
            
        	// Author links are added without a number and do not advance the counter.
        	if( target.indexOf( "/auteur/" ) == -1 )
        		ss = start++ + " " + ss;
            
        	super.addLinkWithTarget( ss, target, ((Item)items.get(i)).getVerifiedMarker() );
        }
        
        if( items.size() != 0 )
        {
	        textFilter.list = pageInfo.getSubLabel();
	        result = renderState( searchTitle );
        }
        else
        {
        	result = linkFilter.html;
        	textFilter.list = null;
        }
   
        if( ! textFilter.hasList() )
        	return result;
        	
    	linkFilter.title = "";
        String nextUrl = source.url;
        
        // Drops any existing page query so the page number can be appended fresh.
        if( ( i0 = nextUrl.indexOf( "?page" ) ) != -1 )
        	nextUrl = nextUrl.substring( 0, i0 );
        
        nextUrl += "?page=";
        int pageNum = extractIntParam( "page=" );
                
        // On the first page only a next link can be added, to page=1; without one the plain result
        // is returned.
        if( pageNum == 0 ) 
        {
        	if( hasNextPage )
        	{
	        	addNextPage( nextUrl + 1 );
	        	return renderCurrentState();
        	}
        	
        	return result;
        }
        
        // Later pages always get a prior link, e.g. page 3 links to page 2, and to page 4 when a
        // next marker was seen.
        if( hasNextPage )
        	addNextPage( nextUrl + ( pageNum + 1 ) );
        
        addPriorPage( nextUrl + ( pageNum - 1 ) );
    	return renderCurrentState();
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }

}
