package unnamed;

import java.io.Serializable;

/**
 * Picard product search; the links lead to PICARD_RECHERCHE_DETAIL.
 */
public final class PicardSearchPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   /**
    * Links to the store actions ("/on/") are left out, as on the rayon pages.
    */
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a"}, new String[]{"</a>"}, null, new String[]{"/on/"});

   public PicardSearchPage() {
      this.pageInfo.copyFrom(ShoppingSource.PICARD_RECHERCHE);
      this.pageInfo.subLabel = ShoppingSource.PICARD_RECHERCHE_DETAIL.code;
      this.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
      this.listBlock.setUrl("https://www.picard.fr/recherche?q=%1");
      this.categoryFilter.copyFrom(this.productLinks);
   }

   @Override
   public final String getSourceCode() {
      return ShoppingSource.PICARD_RECHERCHE.code;
   }
}
