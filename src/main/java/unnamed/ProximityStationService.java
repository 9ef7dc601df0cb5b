/*
 * Lists transport stations near a coordinate pair and links each one to its detail page.
 * getProperty passes the first two arguments to GtfsScheduleLoader and builds an itinerary from
 * it. It adds one link per itinerary key with its encoded value. In both branches a return entry
 * back to the proximity menu is added.
 */
package unnamed;

final public class ProximityStationService extends BasePage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  private UrlCodec codec = new UrlCodec();

  public ProximityStationService() {
    pageInfo.label = RatpRoute.PROXIMITE_STATION.code;
    pageInfo.subLabel = RatpRoute.PROXIMITE_STATION_DETAIL.code;
    pageInfo.value = RatpRoute.PROXIMITE_STATION.title;
    pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
    listBlock.mode = 2;
  }

  @Override
  public String getProperty(final String prop) {
    // At least two arguments are required. The return entry joins them with a comma, the numeric
    // form ProximityMenuService splits into two coordinates.
    String login = arguments[0];
    String password = arguments[1];
    GtfsScheduleLoader lloc = new GtfsScheduleLoader(login, password);
    String cityTitle = lloc.routeName;

    ItineraryResult itinerary = lloc.buildItinerary(true);
    if (itinerary.hasEntries()) {
      for (int i = 0; i < itinerary.keys.size(); i++) {
        addLink(itinerary.keys.get(i), codec.encodeText(itinerary.values.get(i)));
      }
      linkFilter.title = cityTitle;
      addEntry("Retour service", login + "," + password, "",
          RatpRoute.PROXIMITE_MENU.code);
      return renderState("Sélectionnez une station pour afficher son parcours googleMap");
    }
    addEntry("Retour service", login + "," + password, "",
        RatpRoute.PROXIMITE_MENU.code);
    return renderState("Aucune station de transport à proximité");
  }

  @Override
  public boolean isCaching() {
    return true;
  }

  @Override
  public void loadPage() {
    saveStats();
    resultHtml = "Station de transports à proximité, service gtfs";
  }

  @Override
  public boolean isListOnly() {
    return false;
  }

  @Override
  public boolean keepMarkup() {
    return false;
  }
}
