/*
 * Builds the upcoming-departures page for one bus stop. The constructor sets the page label, the
 * source URL, and the tag and filter rules that cut the line-details table out of the fetched
 * HTML. checkArguments has to run before the fetch, because it completes the URL with the stop
 * argument and the outbound code. getProxyUrl then derives the return-direction URL from that same
 * URL. getProperty takes the stop name and direction from the fetched text and stores them as a
 * favourite.
 */
package unnamed;

import java.util.List;

// Prochains passages RATP
public final class BusDetailRatp extends BasePage2 implements ProviderInfo  {
  private static final long serialVersionUID = 1L;

  private String header = RatpRoute.BUSRATP_DETAIL.title+"\n";
  private String baseUrl = "http://services.ratp.fr/horaires/fr/ratp/bus/prochains_passages/PP/";

  private ContentExtractor lineDetailParser = new ContentExtractor(new String[]{"<div class=\"line_details"}, new String[]{"</table>"});
 
  private FilterRules headerParser = new FilterRules(new String[]{"<th ","</th>"});
  private TagList stopParser = new TagList(new String[]{"<td>","<td> ","Terminus","","Temps d'attente",""});
  
  public BusDetailRatp() {
    pageInfo.setLabel(RatpRoute.BUSRATP_DETAIL.getCode());
    pageInfo.setValue(header);
    pageInfo.setType(String.valueOf(FeedType.FLASH.ordinal()));
    listBlock.setUrl(baseUrl);
    itemFilter.setTags(stopParser.getTags());
    blockFilter.setFilters(headerParser.applyFilters());
    filterSet.setIncludes(lineDetailParser.getIncludes());
    filterSet.setExcludes(lineDetailParser.getExcludes());
  }

  public String getProperty(String rawText) {
    // Extraire nom de l'arrêt et direction
    String detail = "<span>";
    String downloadedContent = rawText;
    // The stop name lies between the first span opening and closing tags; if either tag is missing
    // the result is empty.
    int start = rawText.indexOf(detail);
    int end = rawText.indexOf("</span>");
    if (start!=-1 && end!=-1) {
      start = start + detail.length();
      String stop = rawText.substring(start,end);
      detail = "Direction : ";
      start = rawText.indexOf(detail, end);
      end = rawText.indexOf("</span>",start);
      // If the direction label is not found after the stop name, the raw text is returned
      // unchanged and no favourite is stored.
      if (start!=-1&&end!=-1) {
        // 12 is the length of "Direction : ", so the substring starts right after that label.
        String direction = rawText.substring(start+12, end);
        // A direction containing "label" marks a stop served one way only; the text is replaced by
        // a notice and no favourite is stored.
        if (direction.indexOf("label")!=-1) {
          downloadedContent = "Station desservie dans un seul sens";
        } else {
          textFilter.setFavourite(RatpRoute.BUSRATP_DETAIL.getCode(),stop+", "+direction, arguments[0]);
        }
      }
    } else {
      downloadedContent = "";
    }

    return downloadedContent;
  }
  
  public void checkArguments(String[] arguments) {
    // En mode texte, valider appel
    if(arguments.length>0) {
      // Example: argument "p" gives baseUrl+"pA", where A is the outbound direction code.
      listBlock.setUrl(baseUrl+arguments[0]+"A");      
    }
    super.checkArguments(arguments);  
  }

  public boolean isCaching() {
    return true;
  }
  
  protected String finalizeOutput(String output) {
    if(isHtmlDisplay()) {
      output+="<p><a href=\"javascript:window.location.reload()\">Rafraîchir la page</a></p>";
    }
    return output;
  }
  
  public String getProxyUrl() {
    // Replaces the last character, the A added by checkArguments, with R: baseUrl+"pA" becomes
    // baseUrl+"pR".
    String fullUrl = listBlock.getUrl();
    // Ajouter direction inverse
    return fullUrl.substring(0,fullUrl.length()-1)+"R";
  }  
}
