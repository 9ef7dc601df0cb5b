/*
 * A page labelled with the route tree code whose URL list is the fixed networks array, some
 * entries empty; caching is enabled.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

// Liste des réseaux
public final class NetworkList extends BasePage2 implements ProviderInfo  {
  private static final long serialVersionUID = 1L;  
  
  private String[] networks = new String[]{"","Aix","","Angers, réseau Irigo"};  

  public NetworkList() {
    pageInfo.setLabel(RatpRoute.PASSAGETREE.getCode());
    listBlock.urls = Arrays.asList(networks);
  }
  
  public boolean isCaching() {
    return true;
  }
}
