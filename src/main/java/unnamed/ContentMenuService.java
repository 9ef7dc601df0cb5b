/*
 * Builds a fixed menu page for the daily channel: three code/title pairs become the list block's
 * entries, and the page reports itself as cacheable.
 */
package unnamed;

import java.util.Arrays;

public final class ContentMenuService extends BasePage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  private String[] menuEntries = {
      "0", "Ephéméride du jour",
      "1", "Horoscope du jour",
      "2", "Météo, quel temps sur la France"
  };

  public ContentMenuService() {
    pageInfo.label = Channel.JOUR.code;
    listBlock.urls = Arrays.asList(menuEntries);
  }

  @Override
  public boolean isCaching() {
    return true;
  }

}
