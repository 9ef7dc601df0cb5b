package unnamed;

import java.util.Arrays;

public final class ToupargelTreePage extends FlashPage2 {
   private static final long serialVersionUID = 1L;

   public ToupargelTreePage() {
      // The tree is built from the RAYONS_TOUPARGEL pairs; the index of a pair is the section
      // number ToupargelCategoryMenu takes.
      super(ShoppingSource.TOUPARGELTREE.code, ShoppingSource.TOUPARGELTREE.title, Arrays.asList(ShoppingSource.RAYONS_TOUPARGEL.entries));
   }
}
