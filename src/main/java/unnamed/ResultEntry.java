/*
 * Holds one search result as a title, URL, details and content string set once by the constructor.
 */
package unnamed;

public final class ResultEntry
{
    String pageTitle;
    String pageUrl;
    String pageDetails;
    String pageContent;
    
    
    public ResultEntry(String pageTitle,String extra, String resume,String pageUrl, String content)
    {
        // Each field is first set to "" and then overwritten by the matching argument.
        this.pageTitle = "";
        this.pageUrl = "";
        pageDetails = "";
        pageContent = "";
        this.pageTitle = pageTitle;
        // resume goes into pageContent while content goes into pageDetails, so callers must keep
        // that argument order.
        pageContent = resume;
        this.pageUrl = pageUrl;
        pageDetails = content;
    }
}
