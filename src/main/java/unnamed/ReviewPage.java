package unnamed;

import java.io.Serializable;

/**
 * Lecteur pour http://www.critiquelivre.com
 * 
 * 
 */
public final class ReviewPage extends BaseDetailPage implements Serializable
{
    private static final long serialVersionUID = 1L;
    private ListFilter contentFilter;
    private Filter reviewFilter;
    
    public ReviewPage()
    {
    	// Div blocks are removed from the content.
    	contentFilter = new ListFilter( new String[] { "<div", "#*<div" } );
    	// Only the text between the main review comment markers is kept.
    	reviewFilter = new Filter( new String[] { "<!-- critique principale -->" }, new String[]{ "<!-- eof critique principale -->" } );
        pageInfo.label = BookSource.CRITIQUELIVRE_DETAIL.url;
        pageInfo.value = BookSource.CRITIQUELIVRE.name + "\n";
        blockFilter.addFilters( contentFilter.applyFilters() );
        headerFilter.includes = reviewFilter.getIncludes();
        headerFilter.excludes = reviewFilter.getExcludes();
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
