/*
 * Configures a flash detail page for the SBF1 source whose URL comes from the first argument
 * through "%1". Include and exclude markers come from an extractor built on "<h1" and "</table>".
 * Block filters come from the list, separator and table markers, and the footer is turned off.
 */
package unnamed;

public final class Sbf120DetailPage extends BasePage2 {
   private static final long serialVersionUID = 1L;
   private ContentExtractor tableFilter = new ContentExtractor(new String[]{"<h1"}, new String[]{"</table>"});
   private FilterRules listFilter = new FilterRules(new String[]{"<ul", "</ul>", "<span class=\"separator\">|", "<table>"});

   @Override
   public final boolean showsFooter() {
      return false;
   }

   @Override
   public final boolean isCaching() {
      return true;
   }

   public Sbf120DetailPage() {
      // The page is the one whose url is given as argument.
      this.listBlock.setUrl("%1");
      this.pageInfo.label = FinanceSource.SBF1_DETAIL.code;
      this.pageInfo.type = String.valueOf(FeedType.FLASH.ordinal());
      // The label is SBF1_DETAIL, but the description is SBF1's with the site name appended.
      this.pageInfo.value = FinanceSource.SBF1.description + ", boursier.com\n";
      this.filterSet.includes = this.tableFilter.getIncludes();
      this.filterSet.excludes = this.tableFilter.getExcludes();
      this.blockFilter.filters = this.listFilter.applyFilters();
   }
}
