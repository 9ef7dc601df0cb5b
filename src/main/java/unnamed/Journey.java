package unnamed;

public final class Journey {

    public String origin = "";
    public String destination = "";
    public String details = "";

    /**
     * Date, hour, duration and the int argument are accepted but not stored.
     */
    public Journey(String originCity, String destinationCity,
            String date, String hour,
            String duration, String stations
            , int i) {
        origin = originCity;
        destination = destinationCity;
        details = stations;
    }
}
