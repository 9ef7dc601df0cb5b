/*
 * Sets up a medicine search page that sends its query to a fixed search URL under the single
 * parameter name "search", and marks its result as a list. The constructor does all the setup,
 * copying the marker arrays into the inherited filters.
 */
package unnamed;

/**
 * Recherche de médicaments sur Doctissimo.
 */
public final class DoctissimoSearch extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    private String     value                    = Site.DOCTISSIMO.title;

    private String     searchUrl                = "http://sante.doctissimo.fr/medicaments/recherche-medicament.htm";

    private String[]   params                   = { "search" };

    /**
     * The "<a " and "</a>" markers go to categoryFilter, which takes its includes and excludes
     * from the matching getters.
     */
    private UrlFilters  urlFilters         = new UrlFilters( 
                                              new String[] { "<a " }, 
                                              new String[] { "</a>" }
    );

        /**
         * These include and exclude markers feed filterSet, separately from the link markers
         * above.
         */
        private ContentExtractor contentExtractor = new ContentExtractor(
                                              new String[] { "<body", "correspondant", "<table", "<table" },
                                              new String[] { "clear", "/body>" }
    );

    public DoctissimoSearch() {
        super.pageInfo.label = Site.DOCTISSIMO.code;
        super.pageInfo.subLabel = Site.DOCTISSIMO_DETAIL.code;
        // The links found make the list.
        super.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
        super.pageInfo.value = value;

        listBlock.setUrl( searchUrl );
        listBlock.sourceId = "1";

        listBlock.setParams( params );

        categoryFilter.excludes = urlFilters.getExcludes();
        categoryFilter.includes = urlFilters.getIncludes();

        filterSet.includes = contentExtractor.getIncludes();
        filterSet.excludes = contentExtractor.getExcludes();
    }

    @Override
    public boolean isCaching() {
        return true;
    }
}
