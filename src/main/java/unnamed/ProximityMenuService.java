/*
 * Turns a user's address into coordinates and shows a menu of four nearby-transport services.
 * checkArguments classifies the single argument before loadPage resolves it, either by splitting a
 * "lat,lng" string or through Geocoder. getProperty then builds the entries and passes the two
 * coordinates, joined by "!!", to each service.
 */
package unnamed;

public final class ProximityMenuService extends BasePage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  /**
   * loadPage fills login and password with the latitude and longitude strings.
   */
  private String login = "";
  private String password = "";
  private boolean numericAddress = false;
  private boolean guiMode = false;
  private boolean invalidAddress = false;

  public ProximityMenuService() {
    pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
    pageInfo.label = RatpRoute.PROXIMITE_MENU.code;
    pageInfo.subLabel = RatpRoute.PROXIMITE_MENU.code;
    pageInfo.value = RatpRoute.PROXIMITE_MENU.title;
  }

  @Override
  public void checkArguments(final String[] args) {
    if (args.length == 1) {
      // Only digits, '-', '.' and ',' count as numeric, so "48.85,2.35" skips geocoding and "10
      // rue X" does not. An empty argument also matches.
      numericAddress = args[0].matches("(-|\\.|,|\\d)*");
      guiMode = isMenuDisplay() && args[0].equals("0");
    }
    super.checkArguments(args);
  }

  @Override
  public String getProperty(final String prop) {
    // When applyCommands returns true, the menu is not built and resultHtml is returned as it
    // stands.
    if (applyCommands()) {
      return resultHtml;
    }

    if (invalidAddress) {
      textFilter.list = null;
      pageInfo.value = "";
      return "Addresse incorrecte !";
    } else {
      addEntry(RatpRoute.PROXIMITE_HORAIRETRANSPORT.title,
          login + "!!" + password, "",
          RatpRoute.PROXIMITE_HORAIRETRANSPORT.code);
      addEntry(RatpRoute.PROXIMITE_HORAIRESTATION.title,
          login + "!!" + password, "",
          RatpRoute.PROXIMITE_HORAIRESTATION.code);
      addEntry(RatpRoute.PROXIMITE_STATION.title,
          login + "!!" + password, "",
          RatpRoute.PROXIMITE_STATION.code);
      addEntry(RatpRoute.PROXIMITE_GOOGLEPLACE.title,
          login + "!!" + password, "",
          RatpRoute.PROXIMITE_GOOGLEPLACE.code);

      return renderState("Sélectionnez un service à proximité");
    }
  }

  @Override
  public void loadPage() {
    if (guiMode) {
      resultHtml = "*** gui mobile interface ***";
    } else {
      saveStats();

      if (!numericAddress) {
        Geocoder googleApi = new Geocoder();
        if (googleApi.geocode(arguments[0])) {
          this.login = googleApi.latitude;
          this.password = googleApi.longitude;
        } else {
          invalidAddress = true;
        }
      } else {
        if (arguments.length > 0) {
          String[] latlng = arguments[0].split(",");
          // A numeric argument without a comma, such as "48.85", splits into one part and is
          // flagged invalid.
          if (latlng.length >= 2) {
            this.login = latlng[0];
            this.password = latlng[1];
          } else {
            invalidAddress = true;
          }
        }
      }
      resultHtml = "******************************";
    }
  }

  @Override
  public boolean isCaching() {
    return true;
  }
}
