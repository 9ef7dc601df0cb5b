package unnamed;

import java.io.Serializable;

/**
 * Shop product page given as argument: from the title (h1) up to the next h3.
 */
public abstract class ProductDetailPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;

   @Override
   public final boolean isCaching() {
      return true;
   }

   public ProductDetailPage(String code, String title) {
      this.listBlock.setUrl("%1");
      this.filterSet.copyFrom(new ContentExtractor(new String[]{"<h1"}, new String[]{"#<h3"}));
      this.pageInfo.label = code;
      this.pageInfo.value = title + "\n";
   }
}
