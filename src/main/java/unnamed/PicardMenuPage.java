/*
 * Configures the single menus page. It sets the label and description from PICARD_MENU and a fixed
 * URL, adds block filters from two div markers, and takes include and exclude markers from one
 * extractor.
 */
package unnamed;

import java.io.Serializable;

public final class PicardMenuPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private FilterRules linkFilter = new FilterRules(new String[]{"<div", "<div class=\"main_right\">"});
   private ContentExtractor titleFilter = new ContentExtractor(new String[]{"<h1"}, new String[]{"#<h3"});
   private String url = "http://www.picard.fr/menus";

   @Override
   public final boolean isCaching() {
      return true;
   }

   public PicardMenuPage() {
      this.pageInfo.label = ShoppingSource.PICARD_MENU.code;
      this.pageInfo.value = ShoppingSource.PICARD_MENU.description + "\n";
      this.listBlock.setUrl(this.url);
      // The argument count is set to zero on the list settings for this single menus page.
      this.listBlock.mode = 0;
      this.blockFilter.addFilters(this.linkFilter.applyFilters());
      // Includes and excludes are copied one field at a time from titleFilter rather than through
      // copyFrom.
      this.filterSet.includes = this.titleFilter.getIncludes();
      this.filterSet.excludes = this.titleFilter.getExcludes();
   }
}
