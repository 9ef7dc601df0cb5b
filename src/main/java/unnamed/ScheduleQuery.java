/*
 * Sets up a page query for a rail schedule search by filling inherited fields in the constructor.
 * These fields hold a route code and sender text, the search address with its parameter list, and
 * the filters applied to the fetched HTML. The page filter is given start markers for the body or
 * first heading and an end marker for the booking text. The tag array alternates a piece of markup
 * with its paired text, for example "<b>" with an empty string, and "Durée :" with the same text
 * prefixed by "#*". The class also returns the literal "%n" from getProxyUrl and reports caching
 * as on.
 */
package unnamed;

public final class ScheduleQuery extends BasePage2 implements ProviderInfo {

    private static final long serialVersionUID = 1L;
    
    private String senderLabel = RatpRoute.SNCFVOYAGES.title + ", oui.sncf\n";
    private String searchUrl = "http://oui.sncf/schedules/selectOD.action?selectv4=";
    /**
     * Three entries carry fixed values after "=", and the other four are bare parameter names.
     */
    private String[] queryParams = {
            "back=0","originName", "destinationName",
            "outwardJourneyDate", "outwardJourneyHour",
            "bk-submitbtn=" + "Rechercher",
            "directTravel=off"
    };
    private String newline = "%n";
    
    private ContentExtractor pageFilter = new ContentExtractor(new String[] {"<body", "<h1"}, new String[] {"R\u00e9server"});
    private TagList tripFilter = new TagList(new String[] {
          "<b>", "",
          "</span>", "",
          "\n   ", " ",
          "Dur\u00e9e :", "#*Dur\u00e9e :",
          "D\u00e9part le", "#*D\u00e9part le",
          "<div class=\"bk-dv", "#*<div class=\"bk-dv"
    });
    private FilterRules spanFilter = new FilterRules(new String[] {"<spa",">"});
    
    public ScheduleQuery() {
        super();
        
        // The route code goes into the label, and the sender text, which ends in a newline, goes
        // into the value.
        pageInfo.label = RatpRoute.SNCFVOYAGES_DETAIL.code;
        pageInfo.value = senderLabel;
        
        listBlock.setUrl(searchUrl);
        listBlock.sourceId = "x";
        listBlock.setParams(queryParams);
        listBlock.mode = 0;
        // The filters are shared by reference from the helper objects built in the field
        // initializers, which run after super() and before this body.
        itemFilter.tags = tripFilter.tags;
        
        filterSet.includes = pageFilter.getIncludes();
        filterSet.excludes = pageFilter.getExcludes();
        blockFilter.filters = spanFilter.applyFilters();
    }
    
    @Override
    protected final String getProxyUrl() { return newline; }
    
    @Override
    public final boolean isCaching() { return true; }
}
