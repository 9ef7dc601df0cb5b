/*
 * Points the inherited list page at the third of three SBF 120 listing pages and labels it with
 * SBF3.
 */
package unnamed;

public final class Sbf120PagePage3 extends CacListPage {
   private static final long serialVersionUID = 1L;
   private String pageUrl = "https://investir.lesechos.fr/actions/cotations/cours-az-sbf-120.html/page3";

   public Sbf120PagePage3() {
      this.pageInfo.label = FinanceSource.SBF3.code;
      // The address is set on both url and listBlock.
      this.url = this.pageUrl;
      this.listBlock.setUrl(this.pageUrl);
      this.pageInfo.value = FinanceSource.SBF3.description;
   }
}
