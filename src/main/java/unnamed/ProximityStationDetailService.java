/*
 * Configures the inherited GoogleDirections page as the station detail view, with the
 * station-detail label, flash type and list mode 3.
 */
package unnamed;

final public class ProximityStationDetailService extends GoogleDirections {

  private static final long serialVersionUID = 1L;

  public ProximityStationDetailService() {
    pageInfo.label = RatpRoute.PROXIMITE_STATION_DETAIL.code;
    pageInfo.value = RatpRoute.PROXIMITE_STATION.title + "\n";
    pageInfo.type = String.valueOf(FeedType.FLASH.ordinal());
    listBlock.mode = 3;
  }

}
