/*
 * Points the inherited list page at the first of three SBF 120 listing pages and labels it with
 * SBF1.
 */
package unnamed;

public final class Sbf120PagePage1 extends CacListPage {
   private static final long serialVersionUID = 1L;
   private String pageUrl = "https://investir.lesechos.fr/actions/cotations/cours-az-sbf-120.html/page1";

   public Sbf120PagePage1() {
      this.pageInfo.label = FinanceSource.SBF1.code;
      // The address is set on both url and listBlock.
      this.url = this.pageUrl;
      this.listBlock.setUrl(this.pageUrl);
      this.pageInfo.value = FinanceSource.SBF1.description;
   }
}
