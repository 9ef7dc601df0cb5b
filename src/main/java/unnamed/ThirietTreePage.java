package unnamed;

import java.util.Arrays;

public final class ThirietTreePage extends FlashPage2 {
   private static final long serialVersionUID = 1L;

   public ThirietTreePage() {
      // The tree is built from the flat RAYONS_THIRIET label array of URL and name pairs.
      super(ShoppingSource.THIRIETTREE.code, ShoppingSource.THIRIETTREE.title, Arrays.asList(ShoppingSource.RAYONS_THIRIET.labels));
   }
}
