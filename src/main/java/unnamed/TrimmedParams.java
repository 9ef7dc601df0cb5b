package unnamed;

public final class TrimmedParams
{
    String firstParam;
    String secondParam;
    int index;
    
    /**
     * Only the first two parameters are kept; the trimmed third and fourth are discarded.
     */
    public TrimmedParams(String param1, String param2, String param3, String param4)
    {
        index = 0;
        firstParam = param1.trim();
        secondParam = param2.trim();
        param3.trim();
        param4.trim();
    }
    
}
