package unnamed;

/**
 * Thiriet product page given as argument.
 */
public final class ThirietRayonDetailPage extends ProductDetailPage {
   private static final long serialVersionUID = 1L;

   public ThirietRayonDetailPage() {
      super(ShoppingSource.THIRIET_RAYON_DETAIL.code, ShoppingSource.THIRIET_RAYON_DETAIL.title);
   }
}
