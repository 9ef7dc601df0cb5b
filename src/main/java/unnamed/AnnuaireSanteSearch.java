/*
 * Configures a page whose list block posts a fixed set of form parameters to a search address and
 * reads the reply as ISO-8859-1. It is labelled with the TESTPOST section code and title. Both
 * isCaching and isEnabled return false, so the page reports itself as neither cached nor enabled.
 */
package unnamed;

public final class AnnuaireSanteSearch extends BasePage2 {

  private static final long serialVersionUID = 1L;
  // http://annuairesante.ameli.fr/accessible-professionnels-de-sante-974319f89f91dcc1c06e36e25fc43f9c.html
  private String[] postParams = new String[] {
      "type=ps",
      "ps_nom=exemple",
      "submit=submit_final",
      "ps_localisation=75011",
      "ps_proximite=0",
      "ps_carte_vitale=2",
      "ps_sexe=2",
      "localisation_category= ",
      };

  private String searchUrl = "http://annuairesante.ameli.fr/accessible-professionnels-de-sante-974319f89f91dcc1c06e36e25fc43f9c.html";
  
  @Override
  public final boolean isCaching() {
    return false;
  }
  
  @Override
  public final boolean isEnabled() {
    return false;
  }
  
  public AnnuaireSanteSearch() {
    listBlock.setUrl(searchUrl);
    listBlock.sourceId = "1";
    listBlock.setParams(postParams);
    listBlock.mode = 0;
    listBlock.encoding = "iso-8859-1";
    pageInfo.label = Section.TESTPOST.code;
    pageInfo.value = Section.TESTPOST.title + "\n";
  }
}
