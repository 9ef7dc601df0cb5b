/*
 * Searches marmiton.org recipes and adds paging links to the result list. The constructor sets the
 * search address, a category filter on recipe cards and block filters, taking label data from
 * HobbySource.MARMITON. getProperty builds the list through the inherited code, then, when a list
 * exists, adds next and previous pages twelve recipes apart from the start= value and a back link
 * to the MARMITON entry.
 */
package unnamed;

/**
 * ============================================================================
 * @Nom :  MarmitonRecipes.java
 * @Desc : Recherche de recettes sur marmiton.org
 * ============================================================================
 */
public class MarmitonRecipes extends BasePage2 implements ProviderInfo
{
    private static final long   serialVersionUID = 1L;
    private String              urlTemplate;
    private UrlFilters          parser;
    private FilterRules          listParser;
    
    public MarmitonRecipes()
    {
        this.urlTemplate = "https://www.marmiton.org/recettes/recherche.aspx?type=all&aqt=%1";
        this.parser = new UrlFilters(new String[] { "<a  class=\"recipe-card" }, new String[] { "</h4>" });
        this.listParser = new FilterRules(new String[] { "<div class=\"recipe-card__picture", "</div>", "<div>", "<h4 class=\"recipe-card__title\">" });
        
        super.pageInfo.label = HobbySource.MARMITON.code;
        // copyFrom runs after label is set, so it may replace that label with the MARMITON values.
        super.pageInfo.copyFrom(HobbySource.MARMITON);
        this.listBlock.setUrl(this.urlTemplate);
        this.categoryFilter.copyFrom(this.parser);
        this.blockFilter.addFilters(this.listParser.applyFilters());
    }
    
    @Override
    public final boolean isCaching()
    {
        return true;
    }
    
    @Override
    public String getProperty(String content)
    {
        if (this.listMode)
        {
            // In list mode the raw content is returned without building a list or paging links.
            return content;
        }
        
        String s = super.buildListResult(content);
        // If no list came out, the built result is returned without paging or a back link.
        if (!this.textFilter.hasList()) return s;
        
        this.linkFilter.title = "";
        // Current offset taken from the "start=" parameter.
        int i = extractIntParam("start=");
        String s2;
        int i2;
        // The search text is the first argument cut at its first '&', which drops any earlier
        // start= value.
        if ( (i2 = (s2 = ((SearchResultBuilder) this).arguments[0]).indexOf("&")) != -1)
        {
            s2 = s2.substring(0, i2);
        }
        // Pagination par pas de 12 recettes
        if (i == 0)
        {
            super.addNextPage(s2 + "&start=12");
        } 
        else
        {
            // With i = 24 the next page gets start=36 and the previous start=12; with i = 12 the
            // previous page gets start=0.
            super.addNextPage(s2 + "&start=" + String.valueOf(i + 12));
            super.addPriorPage(s2 + "&start=" + String.valueOf(i - 12));
        }
        // The back link targets the MARMITON code followed by "/0".
        super.setBackLink(HobbySource.MARMITON.code, HobbySource.MARMITON.code + "/" + "0", HobbySource.MARMITON.description);
        return super.renderWithLabels("Les recettes", this.pageState.backUrl, this.pageState.backText);
        
    }
    
}
