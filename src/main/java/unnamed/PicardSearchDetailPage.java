package unnamed;

/**
 * Product page reached from the Picard search: the rayon product page under the search labels.
 */
public final class PicardSearchDetailPage extends PicardRayonDetailPage {
   private static final long serialVersionUID = 1L;

   public PicardSearchDetailPage() {
      this.pageInfo.label = ShoppingSource.PICARD_RECHERCHE_DETAIL.code;
      this.pageInfo.value = ShoppingSource.PICARD_RECHERCHE_DETAIL.title + "\n";
   }
}
