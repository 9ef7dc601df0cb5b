package unnamed;

public final class StopEntry {

    public String label = "";
    public String stopId = "";
    public String line = "";

    /**
     * Date, hour, duration and the int argument are accepted but not stored.
     */
    public StopEntry(String originCity, String destinationCity,
            String date, String hour,
            String duration, String stations
            , int i) {
        label = originCity;
        stopId = destinationCity;
        line = stations;
    }
}
