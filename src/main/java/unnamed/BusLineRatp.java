/*
 * Lists the stop choices of one bus line by posting a form to the line service. checkArguments
 * stores the line code and rewrites the argument before the base class handles it. getProperty
 * parses the "direction / terminus" heading and turns each select option into a link toward the
 * stop detail page. A malformed heading goes through errorResult, which sets errorShown;
 * finalizeOutput later reads that flag to append a back link.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Lignes de bus RATP
public final class BusLineRatp extends BasePage2 implements ProviderInfo  {
  private static final long serialVersionUID = 1L;  
  
  private String baseUrl = "http://services.ratp.fr/horaires/fr/ratp/bus";
  private String[] formParams = {"busLigneServiceForm[line]","busLigneServiceForm[service]=PP","submit=Valider"};  
  
  /**
   * Default line code, kept when checkArguments does not receive exactly one argument.
   */
  private String lineCode = "61";
  private ContentExtractor lineParser = new ContentExtractor(new String[]{"alt=\"Ligne"}, new String[]{"</select>"});
  /**
   * Grows by two entries per option: the display label, then the detail parameter.
   */
  private List lines = new ArrayList(2); // Pairs de nom et param
  
  private boolean errorShown = false;
  
  public BusLineRatp() {
    pageInfo.setLabel(RatpRoute.BUSRATP.getCode());
    pageInfo.setSubLabel(RatpRoute.BUSRATP_DETAIL.getCode());
    pageInfo.setValue(RatpRoute.BUSRATP.title);
    pageInfo.setType(String.valueOf(FeedType.LIST_CUSTOM.ordinal()));
    listBlock.setUrl(baseUrl);
    listBlock.sourceId = "x";
    listBlock.setParams(formParams);
    filterSet.setIncludes(lineParser.getIncludes());
    filterSet.setExcludes(lineParser.getExcludes());
  }

  private String errorResult() {
    errorShown = true;
    // Texte d'erreur
    textFilter.setList(null);
    // Liens en fin de résultats
    linkFilter.setTitle("");
    return buildErrorPage("error.ratp");
  }
  
  public String getProperty(String rawText) {
    // Libellé ligne
    int end = rawText.indexOf("</span>");
    // The heading is the text before the first closing span; without a closing span the error page
    // is returned.
    if(end==-1) {
      return errorResult();
    }
    String str = rawText.substring(0,end).trim();
    String[] pair = str.split("/");    
    // The heading must split on "/" into exactly two parts, e.g. "X / Y" gives direction X and
    // terminus Y; any other count shows the error page.
    if(pair.length!=2) {
      return errorResult();
    }
    String direction = pair[0].trim();
    String terminus = pair[1].trim();
     
    HtmlPageParser parser = new HtmlPageParser(rawText);

    // Params
    List content = parser.extractOptions();
    linkFilter.setTitle("");
    for(int count=0;count<content.size();count++) {
      lines.add(((StringPair)content.get(count)).second);
      lines.add("B"+lineCode+"/"+((StringPair)content.get(count)).first+"/");
      addLink(((StringPair)content.get(count)).second, "B"+lineCode+"/"+((StringPair)content.get(count)).first+"/");
    }  

    return renderState("Ligne "+lineCode+" "+direction+" - "+terminus); 
  }
 
  public void checkArguments(String[] arguments) {
    if(arguments.length==1) {
      // Meme comportement qu'en mode web ou texte alors qu'en mode text, code ligne utilisé comme url
      lineCode = arguments[0];
      // Overwrites the caller's array entry, so the base class sees "B61" rather than "61".
      arguments[0] = "B"+lineCode;
    }  
    super.checkArguments(arguments);
  } 
  
  protected String finalizeOutput(String output) {
    // The back link is appended only after errorResult ran and the output is HTML.
    if(errorShown && super.isHtmlDisplay()) {
      output+="<p><a href=\"#null\" onclick=\"javascript:history.back();\">Retour page précédente</a></td></p>";
    }
    return output;
  }
  
  public boolean keepMarkup() {
    return true;
  }
  
  public boolean isCaching() {
    return true;
  }
}
