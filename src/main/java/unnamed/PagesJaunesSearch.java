package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * ============================================================================
 * @Nom :  PagesJaunesSearch.java
 * @Desc : Recherche de particuliers sur les pages blanches
 * ============================================================================
 */
public final class PagesJaunesSearch extends BasePage2
{
    private static final long serialVersionUID = 1L;
    private String urlTemplate;
    private UrlFilters parser;
    private String[] placeholders;
    

    public PagesJaunesSearch() 
    {
        // "%1" and "%2" are filled from the arguments; the address ends with "page=" so the page
        // number can be appended.
        this.urlTemplate = "https://www.pagesjaunes.fr/pagesblanches/recherche?quoiqui=%1&ou=%2&proximite=0&quoiQuiInterprete&page=";
        // Three include markers and two end markers for the names, titles and phone numbers.
        this.parser = new UrlFilters(new String[]{"<a  class=\"visible","<a  title","<strong class=\"num"},
                                     new String[]{"</a>","</strong>"});
        // Three placeholders are registered though the template uses only "%1" and "%2".
        this.placeholders = new String[]{"%1","%2","%3"};
        
        super.pageInfo.label = ParticulierSource.PAGESBLANCHES.code;
        super.pageInfo.value = ParticulierSource.PAGESBLANCHES.description;
        // The names open in the Pages Jaunes detail page.
        super.pageInfo.subLabel = ParticulierSource.PAGESJAUNES_DETAIL.code;
        // Page type stored as the LIST_CUSTOM ordinal in text form.
        super.pageInfo.type=String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        this.categoryFilter.excludes=this.parser.getExcludes();
        this.categoryFilter.includes=this.parser.getIncludes();
        this.categoryFilter.paths=this.parser.getFiles();
        this.categoryFilter.otherExcludes=this.parser.getOtherExcludes();
        this.listBlock.setUrl(this.urlTemplate);
        this.listBlock.sourceId="4";
        this.listBlock.setParams(this.placeholders);
        this.listBlock.mode=0;
    }
    
    @Override
    public final boolean isPaging() 
    {
        return true;
    }
    
    @Override
    public final boolean isCaching() 
    {
        return false;
    }
    
    @Override
    public final String getProperty(String content) 
    {
        
        String s ="";

        HtmlPageParser g = new HtmlPageParser(content, this.parser, getTitle());
        // The page index is passed as the parser's maxResults.
        g.maxResults = getPageIndex();
        g.deezerMode = this.categoryFilter.enabled;
        g.allowWildcard = true;
        
        final ArrayList localList = g.extractLinks();
        int i = 1;
        int j = 0;
        // i numbers only the links that get a prefix while j counts every link added, so the count
        // message includes "*" entries.
        for (int i2 = 0; i2 < localList.size(); i2++)
        {
            Item localItem = (Item)localList.get(i2);
            String s2 = localItem.logo;
            String s3 = localItem.label.trim();
            // Les liens javascript "Plan" et "Itinéraire" sont ignorés
            if ( (s3.indexOf("java") != -1) && (
                    (s2.startsWith("Plan")) || (s2.startsWith("Itinéraire"))) ) {
                continue;
            }
            // A target of "*" gets no number; with items X, "*", Y the texts become "1 X", the
            // unchanged "*" item and "2 Y", and j is 3.
            if ((isSearchEnabled()) && (!s3.equals("*"))) {
                s2 = i++ + " " + s2;
            }
            addLinkWithTarget(s2, s3, localItem.getVerifiedMarker());
            j++;
        }
        if (j != 0)
        {
            // Plural suffix is empty only for exactly one link.
            String s2 = j == 1 ? "" : "s";
            String message = MessageFormat.format(countMessage(), new Object[] { Integer.valueOf(j), s2 });
            if (!isAnchorDisplay()) {
                // Without anchor display the message is prefixed by the page value and " - ".
                message = super.pageInfo.getValue() + " - " + message;
            }
            s = renderState(message);
        } else {
            // With no links the link filter's HTML is returned and the text list is cleared and
            // disabled, so no empty list is shown.
            s = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
        }
    
        return s;
    }
}
