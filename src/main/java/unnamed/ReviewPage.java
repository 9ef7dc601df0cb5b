/*
 * Sets up a cached review page that keeps only the text between the main review start and end
 * comment markers.
 */
package unnamed;

import java.io.Serializable;

/**
 * Lecteur pour http://www.critiquelivre.com
 * 
 * 
 */
public final class ReviewPage extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;
    private FilterRules contentFilter;
    private ContentExtractor reviewFilter;
    
    public ReviewPage()
    {
    	// The page is the one whose url is given as argument.
    	listBlock.setUrl("%1");
    	// Block rules on div tags, added to blockFilter rather than assigned over its filters.
    	contentFilter = new FilterRules( new String[] { "<div", "#*<div" } );
    	reviewFilter = new ContentExtractor( new String[] { "<!-- critique principale -->" }, new String[]{ "<!-- eof critique principale -->" } );
        pageInfo.label = BookSource.CRITIQUELIVRE_DETAIL.code;
        pageInfo.value = BookSource.CRITIQUELIVRE.title + "\n";
        // addFilters is used here, whereas DownloadPage assigns blockFilter.filters outright.
        blockFilter.addFilters( contentFilter.applyFilters() );
        filterSet.includes = reviewFilter.getIncludes();
        filterSet.excludes = reviewFilter.getExcludes();
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
