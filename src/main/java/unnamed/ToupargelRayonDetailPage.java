package unnamed;

/**
 * Toupargel product page given as argument.
 */
public final class ToupargelRayonDetailPage extends ProductDetailPage {
   private static final long serialVersionUID = 1L;

   public ToupargelRayonDetailPage() {
      super(ShoppingSource.TOUPARGEL_RAYON_DETAIL.code, ShoppingSource.TOUPARGEL_RAYON_DETAIL.title);
   }
}
