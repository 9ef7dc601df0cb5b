/*
 * Supplies a fixed page-source configuration for a metro route-detail page. The constructor builds
 * every request and parsing component once, and the overridden getters hand those objects, or
 * lists held inside them, back to the inherited SearchResultBuilder machinery. The only logic of
 * its own is getProperty, which splices a return-to-route header into fetched content after each
 * "##" marker, built from the config label and the second and third inherited arguments.
 */
package unnamed;

import java.util.List;

public final class MetroConnexionSource extends SearchResultBuilder implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private ItemConfig config;
    private UrlSource request;
    private ContentExtractor sectionBounds;
    private FilterRules linkFinder;
    private TagList headingFilter;
    private ResultMessage resultList;
    private ResultBuilder titleExtractor;
    private UrlFilters footerExtractor;

    public MetroConnexionSource()
    {
        config = new ItemConfig(RatpRoute.METROCONNEXION_DETAIL.code, "metro-guide.example, Pierre MARTIN\n");
        // URL template with a single "%1" placeholder, which the third argument lists again as the
        // name to substitute.
        request = new UrlSource("http://www.metro-guide.example/%1", "4", new String[]{"%1"});
        sectionBounds = new ContentExtractor(new String[]{"<div id=\"main", "<h1>"}, new String[]{"<h2>Options</h2>", "<div id=\"footer\""});
        linkFinder = new FilterRules(new String[]{"<a", "</a>"});
        headingFilter = new TagList(new String[]{"<h2", "#*#*<h2", "<br", "#*<br", "/h2>", "/h2>#*"}, new String[]{"<h2>"});
        resultList = new ResultMessage();
        titleExtractor = new ResultBuilder();
        footerExtractor = new UrlFilters();
    }

    @Override
    public final String getTitle()
    {
        return request.getUrl();
    }

    @Override
    public final List getItems()
    {
        return request.params;
    }

    @Override
    public final String getUrl()
    {
        return request.sourceId;
    }

    @Override
    public final List getSections()
    {
        return linkFinder.applyFilters();
    }

    @Override
    public final List getLabels()
    {
        return headingFilter.tags;
    }

    @Override
    public final List getTags()
    {
        return resultList.items;
    }

    @Override
    public final String getDescription()
    {
        return titleExtractor.serialize();
    }

    @Override
    public final String getProperty(String url)
    {
        StringBuffer html = new StringBuffer(url);
    
        final String label = this.config.getLabel();
        // Drops the label's last character, so the label must be non-empty or substring throws;
        // for a label "AB/" the header starts "#up {AB %0!!%1}".
        final String X_REVERSE_REFRESH_URL = "#up {%s %0!!%1}"
                .replace("%s", label.substring(0, label.length() - 1));
        final String X_MENU_URL= 
                X_REVERSE_REFRESH_URL 
           + "Pour revenir au parcours, pressez Ctrl+Entrer#*";
        // %0 and %1 receive arguments[1] and arguments[2] of the inherited array, which therefore
        // needs at least three entries when this runs.
        final String X_COMMAND_URL = X_MENU_URL.replace("%0", super.arguments[1])
                .replace("%1", super.arguments[2]);

        // insert the navigation header after every "##" marker
        int[] tagEntry;
        // After an insertion, the next search starts where the header begins, just past the marker
        // already handled, so that marker is never matched again and the scan keeps moving
        // forward.
        for(tagEntry = new int[]{html.indexOf("##", 0)}; tagEntry[0] != -1; tagEntry[0] = html.indexOf("##", tagEntry[0])) {
            tagEntry[0] += 2;
            html.insert(tagEntry[0], X_COMMAND_URL);
        }

        return html.toString();
    }

    @Override
    public final ItemConfig getRequest()
    {
        return config;
    }

    @Override
    public final ContentExtractor getSelectors()
    {
        return sectionBounds;
    }

    @Override
    public final UrlFilters getParser()
    {
        return footerExtractor;
    }

    @Override
    public final ResultMessage getHeaders()
    {
        return resultList;
    }

    @Override
    public final UrlSource getConfig()
    {
        return request;
    }

    @Override
    public final ResultBuilder getFilter()
    {
        return titleExtractor;
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
