/*
 * Formats a train journey from JSON into text with "#*" separators and HTML stop lists.
 * checkArguments has to run first: it splits the argument into the journey URL and an index stored
 * in transferCount. getProperty reads fields in document order through one JsonScanner. For each
 * section it calls formatStops, saving and restoring the scanner position around the call so that
 * stop reading does not skip the fields that follow.
 */
package unnamed;

// Résultats d'un voyage SNCF
public final class SncfJourney extends BasePage2 implements ProviderInfo  {
  private static final long serialVersionUID = 1L;  
  
  private String header = RatpRoute.OD_SNCF_TRAJET.title+"\n";
  private String journeyUrl = "";
  /**
   * Parsed from the text after the comma in the argument; stays 0 when there is no comma.
   */
  private int transferCount = 0;
  
  public SncfJourney() {    
    pageInfo.setLabel(RatpRoute.OD_SNCF_TRAJET_DETAIL.getCode());
    pageInfo.setValue(header);
    listBlock.setUrl(journeyUrl);
    listBlock.setMode(1);
  }
  
  @Override
  public void checkArguments(String[] arguments) {
    if (arguments.length==1) {
      // For text mode, the argument contains url,count
      journeyUrl = decodeValue(arguments[0]);      
      int delimiterAt = journeyUrl.indexOf(",");
      if(delimiterAt!=-1) {
        transferCount = Integer.valueOf(journeyUrl.substring(delimiterAt+1));
        journeyUrl = journeyUrl.substring(0, delimiterAt);
      }
      listBlock.setUrl(journeyUrl);
    }   
    super.checkArguments(arguments);
  }

  public String getProperty(String rawText) {    
    String downloadedText = rawText;  
    String result2 = getMessage("msg.sncf.fare")+"\n";

    JsonScanner textReader = new JsonScanner(downloadedText);

    try {
      // nbTransfer selects the layout: 0 gives a single section, any other value gives a first
      // section plus one block per transfer.
      int nbTransfer = textReader.readIntAt("\"nb_transfers\"",transferCount);
      // Pas de correspondance
      if(nbTransfer==0) {
        // Heure d'arrivée
        String result3 = textReader.readTimeHm("\"arrival_date_time\"");
        // Date d'arrivée
        String result4 = textReader.readDateFr("\"arrival_date_time\"");
        // Détail départ  
        String result6 = textReader.readQuoted("\"name\"");  // Libellé départ
        String result7 = textReader.readQuoted("\"headsign\"");  // Destination
        String result8 = textReader.readQuoted("\"commercial_mode\"");  // Mode
        // The same key is read a second time: the "name" after commercial_mode is taken as the
        // arrival, so these reads depend on their order.
        String result9 = textReader.readQuoted("\"name\""); // Arrivée

        result2 += "#*Départ "+result4+" "+result6+"#*"+result8+" "+result7+"#*Arrivée "+result3+" "+result9;      
        // Stops are read after all of the section's fields, so no position restore is needed here.
        result2 += formatStops(textReader);
      }
      // Avec correspondances
      else {
        // Moves the scanner to the sections array before the first section's fields are read.
        textReader.readQuoted("\"sections");
        
        // Premier trajet
        // Date départ        
        String result42 = textReader.readDateFr("\"departure_date_time\"");
        // Détail départ  
        String result62 = textReader.readQuoted("\"name\""); // Libellé départ
        // Heure d'arrivée
        String result32 = textReader.readTimeHm("\"arrival_date_time\"");
        String result72 = textReader.readQuoted("\"headsign\"");  // Destination
        String result82 = textReader.readQuoted("\"commercial_mode\""); // Mode
        String result92 = textReader.readQuoted("\"name\""); // Arrivée

        result2 += "Départ "+result42+" "+result62+"#*"+result82+" "+result72+"#*Arrivée "+result32+" "+result92+"#*";
        
        // The position is saved so that formatStops, which reads forward, does not consume the
        // fields of the following transfer.
        int cursor = textReader.getPosition();
        result2 += formatStops(textReader); 
        textReader.setPosition(cursor);
        
        // Trajets suivants
        for(int count = 1; count<=nbTransfer; count++) {
          // Heure d'attente
          textReader.readQuoted("\"waiting\"");
          // Détail départ
          String result62b = textReader.readQuoted("\"name\""); // Libellé départ
          // Heure d'arrivée
          String result32b = textReader.readTimeHm("\"arrival_date_time\"");    
          String result72b = textReader.readQuoted("\"headsign\"");  // Destination
          String result82b = textReader.readQuoted("\"commercial_mode\""); // Mode
          String result92b = textReader.readQuoted("\"name\""); // Arrivée            
          // Heure de départ
          int currCursor = textReader.getPosition();
          String result42b = textReader.readTimeHm("\"departure_date_time\"");   
    
          // Each transfer block is a section label, then departure, mode with destination, and
          // arrival.
          result2 += getMessage("msg.sncf.section")+"#*Départ "+result42b+" "+result62b+"#*"+result82b+" "+result72b+"#*Arrivée "+result32b+" "+result92b+"#*";
          textReader.setPosition(currCursor);
          result2 += formatStops(textReader); 
          textReader.setPosition(currCursor);
        }
      }
    } catch (JsonParseException e) {
      e.printStackTrace();
      // Any parse failure discards the partial output and returns a no-journey message.
      return "Aucun trajet trouvé";
    }

    return result2;
  }

  private String formatStops(JsonScanner textReader) {
    StringBuffer formattedText = new StringBuffer(getMessage("msg.sncf.stoppoint"));
    formattedText.append("<ul>");
    try {
      String result500 = textReader.readQuoted("\"stop_point\"");
      // Loops until readQuoted returns empty or the key text itself; each round adds one list item
      // with the stop name and arrival time.
      while(!result500.equals("") && !result500.equals("stop_point")) {
        // Heure de passage et libellé de l'arrêt
        String result62c = textReader.readQuoted("\"name\""); 
        String result32c = textReader.readTimeHm("\"arrival_date_time\"");   
        formattedText.append("#*<li>").append(result62c).append(" ").append(result32c).append("</li>");
  
        result500 = textReader.readQuoted("\"stop_point\"");
      }
      formattedText.append("</ul>");
    } catch (JsonParseException e) {
      // A parse failure drops the whole list, heading included.
      return "";
    }
    return formattedText.toString();
  }
 
  public boolean isCaching() {
    return true;
  }
}
