/*
 * Sets up a cached search results page for the review site. Links in the result list become the
 * feed items, each opening a detail entry whose subLabel matches the label ReviewPage sets, and
 * the header text runs from the found-books count up to the closing div.
 */
package unnamed;

import java.io.Serializable;

/**
 * Lecteur pour http://www.critiquelivre.com
 * 
 * 
 */
public final class ReviewSearchPage extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;
    private UrlFilters reviewLinkFilter;
    private ContentExtractor titleFilter;
    private String listUrl;

    public ReviewSearchPage() 
    {
    	listUrl = "0x255375937F86A81234562F86B7C0FD043E546696A1C0EB1D22522F86A4C4A804EB5F699364DAEE0C3F42695574DAEE0C3F4269506A98";
    	// Anchors are kept unless they match the other-exclude prefix for browse links; no path
    	// filter is set.
    	reviewLinkFilter = new UrlFilters( new String[] { "<a" }, new String[]{ "</a>" }, null, new String[] { "http://browse" } );
    	// Starts at the found-books text and ends at the next closing div.
    	titleFilter = new ContentExtractor( new String[] { "livre(s) trouv" }, new String[]{ "</div>" } );
    	
    	pageInfo.label = BookSource.CRITIQUELIVRE.code;
    	pageInfo.subLabel = BookSource.CRITIQUELIVRE_DETAIL.code;
    	// The links found make the list.
    	pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
    	pageInfo.value = BookSource.CRITIQUELIVRE.title;
    	categoryFilter.excludes = reviewLinkFilter.getExcludes();
    	categoryFilter.includes = reviewLinkFilter.getIncludes();
    	categoryFilter.otherExcludes = reviewLinkFilter.getOtherExcludes();
    	listBlock.setUrl( listUrl );
    	filterSet.includes = titleFilter.getIncludes();
    	filterSet.excludes = titleFilter.getExcludes();
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
