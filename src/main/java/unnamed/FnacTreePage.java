/*
 * Builds a flash page for the department tree from its code, its description and the flat
 * RAYONS_FNAC label list.
 */
package unnamed;

import java.util.Arrays;

public final class FnacTreePage extends FlashPage2 {
   private static final long serialVersionUID = 1L;

   public FnacTreePage() {
      super(ShoppingSource.FNAC_TREE.code, ShoppingSource.FNAC_TREE.description, Arrays.asList(ShoppingSource.RAYONS_FNAC.labels));
   }
}
