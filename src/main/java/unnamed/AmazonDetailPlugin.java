package unnamed;

/**
 * Amazon product page given as argument.
 */
public final class AmazonDetailPlugin extends ProductDetailPage {
   private static final long serialVersionUID = 1L;

   public AmazonDetailPlugin() {
      super(ShoppingSource.AMAZON_DETAIL.code, ShoppingSource.AMAZON_DETAIL.title);
   }
}
