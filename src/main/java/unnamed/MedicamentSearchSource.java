/*
 * Sets up a cached list page that runs a name search on the medicines database site and lists the
 * links found. The constructor supplies fixed search parameters, ISO-8859-1 decoding, an anchor
 * filter and a content filter for the result table.
 */
package unnamed;

// Searches medicines by name on the public medicines database website and lists the results.

public final class MedicamentSearchSource extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    private String label = Channel.BPM.title;
    private String searchUrl = "http://base-donnees-publique.medicaments.gouv.fr/index.php#result";
    /**
     * txtCaracteres is the last entry and, unlike the others, carries no value.
     */
    private String[] queryParams = new String[]{"page=1","affliste=0","affNumero=0","isAlphabet=0","inClauseSubst=0","typeRecherche=0","choixRecherche=medicament","txtCaracteres"};
    private UrlFilters resultLinks = new UrlFilters(new String[]{"<a"},new String[]{"</a>"},null,new String[]{"aide.php"});
    /**
     * The start and end markers bound the part of the page that is kept: the results table opening
     * and the navBarDroite div.
     */
    private ContentExtractor tableFilter = new ContentExtractor(new String[]{"<table summary=\"Liste des"},new String[]{"<div class=\"navBarDroite"});

    public MedicamentSearchSource(){
        pageInfo.label =Channel.BPM.code;
        pageInfo.subLabel = Channel.BPM.code + "d";
        // The links found make the list.
        pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
        pageInfo.value = label;
        listBlock.setUrl(searchUrl);
        listBlock.sourceId = "1";
        listBlock.setParams(queryParams);
        listBlock.encoding = "iso-8859-1";
        categoryFilter.copyFrom(resultLinks);
        categoryFilter.enabled = true;
        filterSet.copyFrom(tableFilter);
    }

    @Override
    public final boolean isCaching(){
        return true;
    }
}
