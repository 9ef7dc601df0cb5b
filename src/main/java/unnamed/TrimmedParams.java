/*
 * Stores the trimmed first and second strings and a counter starting at 0.
 */
package unnamed;

public final class TrimmedParams
{
    String first;
    String second;
    int counter;
    
    public TrimmedParams(String param1, String param2, String param3, String param4)
    {
        counter = 0;
        first = param1.trim();
        second = param2.trim();
        // trim is called on all four parameters, so none may be null.
        param3.trim();
        param4.trim();
    }
    
}
