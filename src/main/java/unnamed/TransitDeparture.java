/*
 * Holds one transport departure or line: stop, line, direction, time, position and a mode code
 * that getModeLabel turns into a readable mode name. The first constructor fills line, direction
 * and position; the second fills a note and leaves those at "" and 0. TransportSorter orders these
 * objects by the mode label.
 */
package unnamed;

/**
 * ============================================================================
 * @Desc : Ligne de transport et son mode (bus, métro, tram, RER)
 * ============================================================================
 */
public final class TransitDeparture
{
    public String stationName;
    public String lineName;
    public String direction;
    public String time;
    /**
     * Must not be null, because getModeLabel and isBus call equals on it.
     */
    private String modeCode;
    /**
     * Sequence number from the first constructor; stays 0 with the second.
     */
    public int position;
    String note;
    
    public TransitDeparture(String station, String lineName, String direction, String modeCode, String time, int seq)
    {
        stationName = "";
        this.lineName = "";
        this.direction = "";
        this.time = "";
        this.modeCode = "";
        position = 0;
        note = "";
        stationName = station;
        this.lineName = lineName;
        this.direction = direction;
        this.time = time;
        this.modeCode = modeCode;
        position = seq;
    }
    
    public TransitDeparture(String station, String time, String note,String modeCode)
    {
        stationName = "";
        lineName = "";
        direction = "";
        this.time = "";
        this.modeCode = "";
        position = 0;
        this.note = "";
        stationName = station;
        this.time = time;
        this.modeCode = modeCode;
        this.note = note;
    }
    
    /**
     * Maps "3" to Bus, "1" to Métro, "0" to Tram and "2" to Rer; any other code is returned as is,
     * so "7" gives "7".
     */
    public final String getModeLabel()
    {
        if(modeCode.equals("3")) return "Bus";
        
        if(modeCode.equals("1")) return "M\u00e9tro";
        
        if(modeCode.equals("0")) return "Tram";
        
        if(modeCode.equals("2")) return "Rer";
        
        return modeCode;
    }
    
    /**
     * Matches the same "3" code that getModeLabel reads as Bus.
     */
    public final boolean isBus()
    {
        return modeCode.equals("3");
    }
}
