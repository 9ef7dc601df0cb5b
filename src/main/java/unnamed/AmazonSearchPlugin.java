package unnamed;

import java.io.Serializable;

/**
 * Amazon search; product links ("/dp/") lead to AMAZON_DETAIL.
 */
public final class AmazonSearchPlugin extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a"}, new String[]{"</a>"}, new String[]{"/dp/"}, null);

   public AmazonSearchPlugin() {
      this.pageInfo.copyFrom(ShoppingSource.AMAZON);
      this.pageInfo.subLabel = ShoppingSource.AMAZON_DETAIL.code;
      this.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
      this.listBlock.setUrl("https://www.amazon.fr/s?k=%1");
      this.categoryFilter.copyFrom(this.productLinks);
   }
}
