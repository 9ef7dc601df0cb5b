package unnamed;

import java.io.Serializable;

/**
 * Products of one Thiriet rayon, chosen by its index in RAYONS_THIRIET; the links lead to
 * THIRIET_RAYON_DETAIL.
 */
public final class ThirietRayonPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"});

   @Override
   public final boolean isCaching() {
      return true;
   }

   public ThirietRayonPage() {
      this.pageInfo.copyFrom(ShoppingSource.THIRIET_RAYON);
      this.pageInfo.subLabel = ShoppingSource.THIRIET_RAYON_DETAIL.code;
      this.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
      this.categoryFilter.copyFrom(this.productLinks);
   }

   @Override
   public final void checkArguments(String[] args) {
      if (args != null && args.length != 0) {
         int index;
         try {
            // RAYONS_THIRIET holds URL and name pairs, so an index beyond them, or a non-numeric
            // argument, falls back to 0.
            index = Integer.valueOf(args[0]);
            if (index < 0 || index >= ShoppingSource.RAYONS_THIRIET.labels.length / 2) {
               index = 0;
            }
         } catch (NumberFormatException e) {
            index = 0;
         }
         this.listBlock.setUrl(ShoppingSource.RAYONS_THIRIET.labels[index << 1]);
         this.pageInfo.value = ShoppingSource.RAYONS_THIRIET.labels[(index << 1) + 1] + " - " + ShoppingSource.THIRIET_RAYON.title;
      }

      super.checkArguments(args);
   }
}
