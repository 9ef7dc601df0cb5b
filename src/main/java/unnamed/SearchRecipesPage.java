package unnamed;

/**
 * Recherche de recettes
 */
public final class SearchRecipesPage extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    /**
     * The single %1 token is replaced by the search text, and rows=48 asks for up to 48 results
     * per page.
     */
    private String searchUrl = "https://www.espace-recettes.fr/rechercher?rec_all=0&rows=48&search=%1";

    // les jetons de la requete
    private String[] queryParams = new String[] { "%1" };
    // les lignes des resultats à conserver
    private UrlFilters itemExtractor = new UrlFilters(new String[]{"<a class=\"item-link"}, new String[]{"</a>"});
    // les caractéristiques de la recette pour l'extraire
    private ContentExtractor detailExtractor = new ContentExtractor(new String[]{ "<h4 "}, new String[]{"</body>"});
    
    public SearchRecipesPage() {
        // le signature de la recherche
        super.pageInfo.copyFrom(HobbySource.THERMOMIX);
        // l'url de la requete de la rechercher
        listBlock.setUrl(searchUrl);
        // les lignes des resultats à conserver
        categoryFilter.copyFrom(itemExtractor);
        // les jetons à rempacer
        listBlock.setParams(queryParams);
        // l'extracteur du detail de la recette
        filterSet.copyFrom(detailExtractor);
        // The source is configured once here and again on every search, so each call starts from
        // the same source code, its "/0" partition and title.
        setBackLink(HobbySource.THERMOMIX.code, HobbySource.THERMOMIX.code+"/0", HobbySource.THERMOMIX.title);
    }
    
    /**
     * execute la recherche
     * @param route notre  protocole de route
     * @return le resultat
     */
    @Override
    public final String getProperty(String route)
    {
        // on initialise la partition de recherche
        this.showAll = true;
        // on execute la recherche
        setBackLink(HobbySource.THERMOMIX.code, HobbySource.THERMOMIX.code+"/0", HobbySource.THERMOMIX.title);
        return buildListResult(route);
    }

    
    @Override
    public final boolean isCaching()
    {
        // Always true, so the results may be served from the cache.
        return true;
    }


}
