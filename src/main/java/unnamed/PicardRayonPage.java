/*
 * Lists the products of one department, picked by an index into RAYONS_PICARD.labels, whose
 * entries alternate URL and title. The constructor copies the page info, link filters, item tags
 * and include and exclude markers, and sets a back link to the tree page. checkArguments chooses
 * the department URL and title. getProperty sets the back link again and passes the HTML to the
 * base list builder.
 */
package unnamed;

import java.io.Serializable;

public final class PicardRayonPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a"}, new String[]{"</a>"}, null, new String[]{"/on/"});
   private TagList pageFilter = new TagList(new String[]{"<div class=\"info\">", "#*"});
   private ContentExtractor productFilter = new ContentExtractor(new String[]{"!<div class=\"productlisting", "<div id=\"content\" class=\"right_side"}, new String[]{"Clicking moves</span>", "Haut de page", "<li class=\"parent"});

   @Override
   public final boolean isCaching() {
      return true;
   }

   public PicardRayonPage() {
      this.pageInfo.copyFrom(ShoppingSource.PICARD_RAYON);
      this.categoryFilter.copyFrom(this.productLinks);
      this.itemFilter.tags = this.pageFilter.tags;
      this.filterSet.copyFrom(this.productFilter);
      super.setBackLink(ShoppingSource.PICARDTREE.code, Category.COMMERCE.code + "/" + ShoppingSource.PICARDTREE.code, ShoppingSource.PICARDTREE.description);
   }

   @Override
   public final String getProperty(String html) {
      super.setBackLink(ShoppingSource.PICARDTREE.code, Category.COMMERCE.code + "/" + ShoppingSource.PICARDTREE.code, ShoppingSource.PICARDTREE.description);
      // The whole list rendering is left to the base class, using the filters the constructor
      // configured.
      return super.buildListResult(html);
   }

   @Override
   public final void checkArguments(String[] args) {
      if (args != null && args.length != 0) {
         int index;
         try {
            // A non-numeric index, or one at or past half the label count, falls back to 0: with 8
            // labels there are 4 pairs, so index 4 picks the first department.
            if ((index = Integer.valueOf(args[0])) >= ShoppingSource.RAYONS_PICARD.labels.length / 2) {
               index = 0;
            }
         } catch (NumberFormatException e) {
            index = 0;
         }

         // Shifting left by one doubles the index, so index 3 reads the URL at 6 and the title at
         // 7.
         String url = ShoppingSource.RAYONS_PICARD.labels[index << 1];
         this.listBlock.setUrl(url);
         // The page title is only changed when arguments are given; otherwise the value copied from
         // PICARD_RAYON stays.
         this.pageInfo.value = ShoppingSource.RAYONS_PICARD.labels[(index << 1) + 1] + " - " + ShoppingSource.PICARD_RAYON.description;
      }

      // The base check runs last, after the URL and the title are set.
      super.checkArguments(args);
   }

   @Override
   public final String getSourceCode() {
      // The source code is the Picard search label, not the tree label that setBackLink uses.
      return ShoppingSource.PICARD_RECHERCHE.code;
   }
}
