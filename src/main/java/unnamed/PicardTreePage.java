package unnamed;

import java.util.Arrays;

public final class PicardTreePage extends FlashPage2 {
   private static final long serialVersionUID = 1L;

   public PicardTreePage() {
      // The tree is built from the flat RAYONS_PICARD label array of URL and name pairs; pair 0 is
      // the menus entry, which PageFactory opens with PicardMenuPage.
      super(ShoppingSource.PICARDTREE.code, ShoppingSource.PICARDTREE.title, Arrays.asList(ShoppingSource.RAYONS_PICARD.labels));
   }
}
