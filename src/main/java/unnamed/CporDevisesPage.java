/*
 * Configures the page for the OR finance source with no logic of its own. The constructor sets the
 * label, the description, a fixed URL, include and exclude markers, row tags and link filters on
 * the inherited settings, which the base class then applies.
 */
package unnamed;

public final class CporDevisesPage extends BasePage2 implements ProviderInfo {
   private static final long serialVersionUID = 1L;
   private TagList rowFilter = new TagList(new String[]{"<tr", "#*<tr", "×", "", "®", "", " oR ", " Or "});
   private FilterRules linkFilter = new FilterRules(new String[]{"<a ", "</a>"});
   private ContentExtractor tableFilter = new ContentExtractor(new String[]{"<p class=\"big-title\">"}, new String[]{"</table>"});
   private String url = "http://www.cpordevises.com/or/cours";

   @Override
   public final boolean isCaching() {
      return true;
   }

   public CporDevisesPage() {
      this.pageInfo.label = FinanceSource.OR.code;
      this.pageInfo.value = FinanceSource.OR.description + ", CPOR devises\n";
      this.listBlock.setUrl(this.url);
      // Includes and excludes both come from one extractor: the big-title paragraph marker on one
      // side and the closing table tag on the other.
      this.filterSet.includes = this.tableFilter.getIncludes();
      this.filterSet.excludes = this.tableFilter.getExcludes();
      this.itemFilter.tags = this.rowFilter.tags;
      // The link rules are added with addFilters, unlike the pages that assign blockFilter.filters
      // directly.
      this.blockFilter.addFilters(this.linkFilter.applyFilters());
   }
}
