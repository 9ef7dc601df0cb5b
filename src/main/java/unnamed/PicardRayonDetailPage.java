/*
 * Configures a product-detail page whose URL comes from the first argument through the "%1"
 * placeholder. It removes the blocks named by removeFilter, sets the item tags from buttonFilter,
 * copies the include and exclude markers from shareFilter, and appends a help link to the rendered
 * text. The class is not final, but its overridden methods are.
 */
package unnamed;

import java.io.Serializable;

public class PicardRayonDetailPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private ContentExtractor shareFilter = new ContentExtractor(new String[]{"<h1"}, new String[]{"#<h3"});
   /**
    * The 20 markers alternate between an opening fragment and a closing fragment, such as "<form"
    * followed by "/form>", covering the share, label, form, quantity, button, list-control and
    * select blocks.
    */
   private FilterRules removeFilter = new FilterRules(
      new String[]{"<div class=\"share-content\">", "</div>", "<label", "</label>", "<form", "/form>", "<a class=\"usrlist_input_close", "</a>", "<span class=\"qte\">", "</span>", "<button", "/button>", "<a class=\"usrlist_select_close\"", "</a>","<div class=\"usrlist_btn", "/div>", "<span>Ajouter", "/span>","<select", "/select>"}
   );
   private TagList buttonFilter = new TagList(new String[]{">Partager", ">"});

   @Override
   public final boolean isCaching() {
      return true;
   }

   public PicardRayonDetailPage() {
      // The page is the one whose url is given as argument.
      this.listBlock.setUrl("%1");
      this.blockFilter.addFilters(this.removeFilter.applyFilters());
      this.itemFilter.tags = this.buttonFilter.tags;
      this.filterSet.copyFrom(this.shareFilter);
      this.pageInfo.label = ShoppingSource.PICARD_RAYON_DETAIL.code;
      this.pageInfo.value = ShoppingSource.PICARD_RAYON_DETAIL.description + "\n";
   }

   @Override
   protected final String finalizeOutput(String text) {
      // The help link is built from the requested URL and the display mode, and goes after the
      // rendered text.
      text = text + this.context.helpLink(this.source.url, this.displayMode);
      return text;
   }

   @Override
   public final String getSourceCode() {
      // This returns the search source code, the same code PicardRayonPage returns.
      return ShoppingSource.PICARD_RECHERCHE.code;
   }
}
