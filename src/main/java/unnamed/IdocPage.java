/*
 * Configures a cached tree page for the detailed documentation: the document address goes to
 * listBlock, and the section list is handed over as listBlock.urls.
 */
package unnamed;

import java.util.Arrays;

/**
     * la page pour Documentation détaillée
     */
public final class IdocPage extends TreePage  implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
    
    private String title = Section.IDOC.title;
    private String docUrl = "http://docs-site.example/localisateur/documentation/idoc.html";
    // la liste des sections
    private String[] sections = new String[]{"p0", "Présentation", "p1", "Utilisation avec une aide technique"};
    

    public IdocPage()
    {
        pageInfo.label = Section.IDOC.code;
        pageInfo.value = title;
        listBlock.setUrl(docUrl);
        // Entries alternate between an anchor code and its heading, so "p0" pairs with
        // "Présentation"; Arrays.asList gives a fixed-size list backed by the array.
        listBlock.urls = Arrays.asList(sections);
    }
    @Override
    public final boolean isCaching()
    {
        return true;
    }

}
