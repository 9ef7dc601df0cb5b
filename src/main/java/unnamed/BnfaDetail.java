/*
 * Configures a cached detail page for one BNFA book. The page fetched is the URL given as the
 * first argument. Its content is narrowed by the h1, form and section markers and by the info tag
 * list. An HTML rendering gets a download link to the source URL appended.
 */
package unnamed;

import java.io.Serializable;

public final class BnfaDetail extends BasePage2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private FilterRules detailFilter = new FilterRules(new String[]{"<span class=\"numero", "</span>"});
    private ContentExtractor sectionFilter = new ContentExtractor(new String[]{"<h1>", "<h1>"},
            new String[]{"#<form", "<section"});
    private TagList infoFilter = new TagList(new String[]{
            "<div class=\"info\">", "#*",
            "Ajouter à une liste", ""
    });

    public BnfaDetail() {
        // The page is the one whose url is given as argument.
        this.listBlock.setUrl("%1");
        blockFilter.addFilters(detailFilter.applyFilters());
        filterSet.includes = sectionFilter.getIncludes();
        filterSet.excludes = sectionFilter.getExcludes();
        itemFilter.tags = infoFilter.tags;
        pageInfo.label = BookSource.BNFA_DETAIL.code;
        pageInfo.value = (BookSource.BNFA.title +
			"\n");
    }

    @Override
    protected final String finalizeOutput(String output) {
    	// Only HTML display gets the link, since it carries markup; other modes return the output
    	// unchanged.
    	if (isHtmlDisplay()) {
    		output += "\nTéléchargement de l'ouvrage à partir du site <a href=\"" + source.url +
					  "\">BNFA</a>";
    	}
        return (output);
    }

    @Override
    public final boolean isListOnly() {
        // List-only is true just for display mode "a".
        if (displayMode.equals("a"))
            return (true);
        else
            return(false);
    }

    @Override
    public final boolean isCaching() {
        return (true);
    }
}
