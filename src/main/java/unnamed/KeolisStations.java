/*
 * Lists the KEOLIS stops matching a search, one numbered link per stop, from the XML returned by
 * the relay address. The constructor stores the code, name and refs markers, a block filter around
 * each line element, and marks the page type as JSON. getProperty parses the content, reads the
 * values three at a time, adds a link per stop that points to the passages request, then renders a
 * count message.
 */
package unnamed;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * ============================================================================
 * @Nom :  KeolisStations.java
 * @Desc : Recherche des arrêts des services KEOLIS 
 * ============================================================================
 */
public final class KeolisStations extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
    private String urlTemplate;
    private UrlFilters parser;
    /**
     * Keeps only the content between "<ligne>" and "</ligne>" as blocks.
     */
    private FilterRules stationParser;
    
    public KeolisStations()
    {
        this.urlTemplate = "http://timeo3.keolis.com/relais/%1";
        
        this.parser = new UrlFilters(new String[]{"<code>","<nom>","<refs>"},
                                     new String[]{"</code>","</nom>","</refs>"});
        
        this.stationParser = new FilterRules(new String[]{"<ligne>","</ligne>"});

        
        // The page type is stored as the JSON ordinal in text form.
        super.pageInfo.type = String.valueOf(FeedType.JSON.ordinal());
        super.pageInfo.label = RatpRoute.KEOLISSTATION.code;
        // Links built by getProperty are opened with the KEOLISPASSAGE code.
        super.pageInfo.subLabel=RatpRoute.KEOLISPASSAGE.code;
        
        this.listBlock.encoding = "utf-8";
        this.filterSet.includes = null;
        this.filterSet.excludes = null;
        this.listBlock.setUrl(this.urlTemplate);
        this.blockFilter.filters = this.stationParser.applyFilters();
    }
    
    @Override
    public final boolean isCaching() 
    {
        return true;
    }

    @Override
    public final String getProperty(String content) 
    {

        HtmlPageParser g = new HtmlPageParser(content, this.parser, this.listBlock.getUrl());
        g.minTextLength = 1;
        
        ArrayList<Item> list = g.extractLinks();
        int j = 0;
        // The cast only works if this page is a SearchResultBuilder; the first argument must hold
        // at least three characters, which become the start of every link.
        String url = ((SearchResultBuilder) this).arguments[0].substring(0, 3);

        // Values come in groups of code, name and refs; stopping at size - 2 keeps index i + 2 in
        // range. With six values, j ends at 2 and the labels are "1 name1" and "2 name2".
        for (int i = 0; i < list.size() - 2; i += 3)
        {
            String stationName = (list.get(i+1)).logo;
            // The refs value is URL-encoded because it becomes a query parameter of the link.
            String linkUrl = URLEncoder.encode((list.get(i + 2)).logo);
            String label = (++j) + " " + stationName ;
            addLink(label.replace("&apos;", "'"), url + ".php?xml=3&refs=" + linkUrl + "&ran=1");
        }

        String message = getMessage("msg.keolis.station");
        // The plural suffix is empty only for exactly one stop, so zero stops reads as plural.
        final String s = (j==1) ? "":"s" ; 
        message = MessageFormat.format(message, new Object[] { Integer.valueOf(j), s });
        renderState(message);

        return renderCurrentState();
    }
}
