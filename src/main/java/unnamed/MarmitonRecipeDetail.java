/*
 * Shows a single marmiton.org recipe whose full address is given as the argument. The constructor
 * builds an include/exclude extractor, a tag replacement list and a block filter list, then copies
 * them into the inherited filterSet, itemFilter and blockFilter. The page is cached and not
 * treated as HTML mode.
 */
package unnamed;

/**
 * ============================================================================
 * @Nom :  MarmitonRecipeDetail.java
 * @Desc : Détail d'une recette marmiton.org
 * ============================================================================
 */
public final class MarmitonRecipeDetail  extends BasePage2 implements ProviderInfo
{
    private static final long   serialVersionUID = 1L;
    private String              urlTemplate;
    private ContentExtractor              parser;
    private TagList          titleParser;
    private FilterRules          stepParser;
    
    public MarmitonRecipeDetail()
    {
        // The whole template is the placeholder, so the argument must already be the complete
        // recipe URL.
        this.urlTemplate = "%1";
        // Content starts at the recipe info title marker and the recipe memo marker is excluded.
        this.parser = new ContentExtractor(new String[] { "<span class=\"recipe-infos__item-title" }, new String[] { "<div class=\"recipe-memo" });
        // Two pairs: "<h" gets a "#*" prefix and "</span>" is removed.
        this.titleParser = new TagList(new String[] { "<h", "#*<h", "</span>", "" });
        // Fourteen marker strings that appear to come in opening/closing pairs, covering the
        // utensil list, portion count, add buttons, icons, author name and user actions.
        this.stepParser = new FilterRules(new String[] { "<ul class=\"recipe-utensils__list\">", "</ul>", ">Nombre de personnes", "</div>", "<span>J'ajoute", "</ul>", "\n<spa", ">", "<svg", "</svg", "<span class=\"recipe-author__name", "</div>", "<div class=\"recipe-user-actions", "</div>" });
        
        super.pageInfo.label = HobbySource.MARMITON_DETAIL.code;
        // Heading joins the MARMITON description with ", marmiton.org" and a newline.
        super.pageInfo.value = HobbySource.MARMITON.description + ", marmiton.org\n";
        
        this.listBlock.setUrl(this.urlTemplate);
        this.listBlock.encoding = "utf-8";
        this.itemFilter.tags = this.titleParser.tags;
        this.blockFilter.filters = this.stepParser.applyFilters();
        // The extractor is copied as a whole here, unlike the field-by-field copying used
        // elsewhere.
        this.filterSet.copyFrom(this.parser);
    }
    
    @Override
    public final boolean isCaching()
    {
        return true;
    }
    
    @Override
    public final boolean isHtmlMode()
    {
        return false;
    }
    
}
