package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * la page détaillée d'une recette
 */
public final class RecipeDetailPage extends BasePage2 implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The %1 token takes the recipe URL, so the page is fetched through the proxy.
     */
    private String proxyUrl = "http://www.proxy-site.example/localisateur/proxy.php?url=%1";
    private String lineSeparator = HobbySource.THERMOMIX.title + "\n";
    
    // le filtre des blocs de la recette
    private FilterRules recipeExtractor = new FilterRules(new String[]{
        "<span class=\"recipe_created_for",
        "<div class=\"global-active preparation-active\"",
        "<span class=\"step-number\"", // les nombres : à supprimer
        "</span>"
    });
    
    // on extrait d'abord les ingrédients
    private ContentExtractor ingredientsExtractor = new ContentExtractor(new String[]{
        "<div class=\"ingredients" ,
    }, new String[] {
        "<div class=\"accessories\">"
    });
    /**
     * Entries are read in pairs, a text followed by its replacement; for example "<h" becomes
     * "#*#*<h", and "Ajouter à la liste de courses" becomes an empty string.
     */
    private TagList stepsExtractor = new TagList(new String[]{
        "<h",
        "#*#*<h",
        "<li",
        "#*<li",
        "&amp;#039;",
        "'",
        "alt=\"Couvercle verrouillé\" />",
        "> couvercle verrouillé ",// gestion du couvercle verrouillé
        ">acheter maintenant<",// lien "acheter maintenant"
        "><",
        "Ajouter à la liste de courses",
        "",
        "Difficulty",
        "Difficulté"
    });
    public RecipeDetailPage() {
        // la section courante
        pageInfo.label = HobbySource.THERMOMIX_DETAIL.code;
        // The section title followed by a newline starts the page text.
        pageInfo.value = lineSeparator;
        // le filtre des blocs
        blockFilter.addFilters(recipeExtractor.applyFilters());    
        // les urls pour charger la source de notre contenu
        listBlock.setUrl(proxyUrl);
        // filtre des étapes de préparation
        itemFilter.tags = stepsExtractor.tags;
        // filtre des ingrédients
        filterSet.includes = ingredientsExtractor.getIncludes();
        // Ingredients are read from the ingredients div and stop at the accessories div.
        filterSet.excludes = ingredientsExtractor.getExcludes();
        // filtre de texte désactivé
        textFilter.enabled = false;
    }
    /**
     * passsons le filtre pour supprimer les sections indésirables
     */
    @Override
    public final String getProperty(String data) {
        // Newlines are removed first, so each section is searched as a single line.
        data = data.replaceAll("\\n", "");
        // Each call removes only the text between the first occurrence of the heading and its
        // second occurrence; the second heading stays.
        data = removeSection(data, "<h4>La préparation de la recette</h4>");
        data = removeSection(data, "<h4>Accessoires dont vous avez besoin</h4>");
        return data;
    }
    /**
     * une méthode pour supprimer une section suivant ses balises
     */
    private static String removeSection(String data, String tag)
    {
        // If the tag is missing, or occurs only once, the data is returned unchanged.
        int first = data.indexOf(tag);
        if(first != -1) {
            // on cherche la deuxieme occurence
            int second = data.indexOf(tag, first + 1);
            if(second != -1) {
                // on enleve de l'html de la page
                data = data.substring(0, first) + data.substring(second);
            }
        }
        return data;
    }
    @Override
    public final boolean isHtmlMode() {
        return false;
    }
    @Override
    public final boolean isCaching() {
        return true;
    }
}
