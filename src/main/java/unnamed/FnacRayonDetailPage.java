/*
 * Configures a product-detail page whose URL is the "%1" placeholder, so the address comes from
 * the first argument. It sets section filters and the start, end, title and price markers, then
 * appends a help link to the rendered text. getSourceCode returns the tree source code, not this
 * page's own label.
 */
package unnamed;

import java.io.Serializable;

public final class FnacRayonDetailPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private FilterRules detailSections = new FilterRules(new String[]{"Profitez du ", "Caractéristiques</div>"});
   private String[] startMarkers = new String[]{"<div class=\"f-productHeader-additionalInformation"};
   private String[] endMarkers = new String[]{"</div>"};
   private String[] titleMarkers = new String[]{"<h2 class=\"productStrate__title\">"};
   private String[] priceMarkers = new String[]{"</p>"};

   @Override
   public final boolean isCaching() {
      return true;
   }

   public FnacRayonDetailPage() {
      // The page is the one whose url is given as argument.
      this.listBlock.setUrl("%1");
      this.blockFilter.filters = this.detailSections.applyFilters();
      // The two empty strings fill the first and fourth configure slots; the marker arrays fill
      // the others.
      this.filterSet.configure("", this.startMarkers, this.endMarkers, "", this.titleMarkers, this.priceMarkers);
      this.pageInfo.label = ShoppingSource.FNAC_RAYON_DETAIL.code;
      this.pageInfo.value = ShoppingSource.FNAC_RAYON_DETAIL.description + "\n";
   }

   @Override
   protected final String finalizeOutput(String text) {
      // The help link is built from the requested source URL and the current display mode, and is
      // always appended at the end.
      text = text + this.context.helpLink(this.source.url, super.displayMode);
      return text;
   }

   @Override
   public final String getSourceCode() {
      return ShoppingSource.FNAC_TREE.code;
   }
}
