package unnamed;

import java.io.Serializable;

/**
 * Products of one Toupargel category; the argument is the category URL that
 * ToupargelCategoryMenu links to, and the links lead to TOUPARGEL_RAYON_DETAIL.
 */
public final class ToupargelRayonPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   /**
    * Only product links ("/P-", beside the "/C-" category links) are kept.
    */
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"}, new String[]{"/P-"}, null);

   @Override
   public final boolean isCaching() {
      return true;
   }

   public ToupargelRayonPage() {
      this.pageInfo.copyFrom(ShoppingSource.TOUPARGEL_RAYON);
      this.pageInfo.subLabel = ShoppingSource.TOUPARGEL_RAYON_DETAIL.code;
      this.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
      this.listBlock.setUrl("%1");
      this.categoryFilter.copyFrom(this.productLinks);
   }
}
