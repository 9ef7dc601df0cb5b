/*
 * Fetches the next departures for a stop. nextPassages dispatches: line names starting with c go
 * to transilienDepartures, after a station name is mapped to a code through stationCodes, which
 * loadStationFiles fills from eight local files. Other names run fetchSchedule once per direction;
 * it picks the API URL and mode from the line name, downloads JSON and passes it to parseSchedule.
 * The mode field is shared state written by fetchSchedule and read by buildHtml.
 * countDistinctDetails is static and does not touch this state.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

// Lecture infos RATP
public final class ScheduleFetcher extends StopDataSource  {

  /**
   * Each URL takes the line, the normalised stop name and the direction code as MessageFormat
   * arguments {0}, {1} and {2}.
   */
  private String busUrl = "https://schedules-api.example/v3/schedules/bus/{0}/{1}/{2}";
  private String metroUrl = "https://schedules-api.example/v3/schedules/metros/{0}/{1}/{2}";
  private String tramUrl = "https://schedules-api.example/v3/schedules/tramways/{0}/{1}/{2}";
  private String rerUrl = "https://schedules-api.example/v3/schedules/rers/{0}/{1}/{2}";
  private String mode = "Bus";
  
  /**
   * Maps station code to station name, filled by loadStationFile; entries accumulate across loads,
   * and later files overwrite duplicate codes.
   */
  private TreeMap stationCodes = new TreeMap();	
  
  // Comptabilite des resultats pour bus/station
  public static int countDistinctDetails(String aCode) {
    int distinctDestinationCount = 0;
    List entries = new StopDataSource().loadStopEntries(aCode, "ratp", true);
    String previousValue = "";
    for (int count=0; count<entries.size(); count++) {
      if(!previousValue.equals(((StopEntry)entries.get(count)).line)) {
 	      distinctDestinationCount++;
      }
      previousValue = ((StopEntry)entries.get(count)).line;	          
    }
    return distinctDestinationCount;
  }
  
  public String transilienDepartures(String codeSCNF) {
    String busParams = "https://api.transilien.com/gare/%1/depart/";
    busParams = busParams.replace("%1", codeSCNF);      

    String downloadedText;
    PageFetcher fetcher = new PageFetcher();
    // Recuperer fichier a partir de Internet
    fetcher.loadCredentials("transilien.user", "transilien.pwd");
    try {
      fetcher.process(busParams, null, "4", null, null, "ISO-8859-1");
      downloadedText = fetcher.result;

      // The station map is needed here to turn each departure's terminus code into a name.
      loadStationFiles();

      // The three filters pick out the date, mission and terminus elements, so the nodes come in
      // groups of three per departure.
      UrlFilters filters = new UrlFilters(new String[]{"<date","<miss>","<term>"}, new String[]{"</date>","</miss>","</term>"});
      HtmlPageParser parser = new HtmlPageParser(downloadedText, filters, ""); 

      // Destinations
      boolean doLoop = false;
      List nodes = parser.extractLinks();    
      String displayText1 = "";
      String displayText2 = "";
      String nameText = "";
      String timeText = "";

      int pos = 0;
      doLoop = false;
      while(doLoop==false) {
        Item link = (Item)nodes.get(pos);
        String info = link.logo;
        // Only a date value containing a space is used; the text after the first space becomes the
        // time.
        int index = info.indexOf(" ");
        if(index!=-1) {
          timeText = info.substring(index).trim();
          nameText = ((Item)nodes.get(pos+1)).logo;
          String code = ((Item)nodes.get(pos+2)).logo;
          // Rechercher le nom correspondant au code
          String station = "";
          if(stationCodes.containsKey(code)) {
            station = (String)stationCodes.get(code);
          }
          // Departures whose terminus code is not in the map are skipped; the first two matches
          // fill displayText1 and then displayText2.
          if(!station.equals("")) {
            if(displayText1.equals("")) {
              displayText1 = timeText+", "+nameText+", direction "+station;
            } else {
              displayText2 = timeText+", "+nameText+", direction "+station;
            }
          }
        }
        pos=pos+3;
        // Ends once both lines are filled or pos passes size-2; e.g. with 6 nodes, groups at 0 and
        // 3 are read and the loop stops at 6.
        if(pos>nodes.size()-2 || (!displayText1.equals("") && !displayText2.equals("")))
          doLoop = true;
      }
      if (displayText1.equals("") && displayText2.equals(""))
      {
        return "";
      }
      String result = "<span style=\"font-size: larger ;\">"+wrapParagraph(displayText1)+wrapParagraph(displayText2)+"</span>";
      return result;
    } catch(Exception e) {
      // Any failure, in the download or in parsing, yields an empty string.
      e.printStackTrace();
      return "";
    }
  } 
  
  // Code stop instead of keyword
  public final String nextPassages(String nomArret, String codeOrigine) {  
    // Line names starting with c in either case take the suburban-train path, which makes a single
    // lookup and no outbound/return pair.
    if (nomArret.startsWith("c") || nomArret.startsWith("C")) {
      // Rechercher le nom de la station
      loadStationFiles();
      
      String station = codeOrigine;
      // Extraire nom si suivi par ",banlieue, V"
      int index = station.indexOf(",");
      if(index!=-1) {
        station = station.substring(0, index).trim();      
      }   
      String code = "";
      // Reverse lookup over the map's values, ignoring case; the first matching code in key order
      // wins, and with no match code stays empty.
      Set codes = stationCodes.keySet();
      Iterator iterator = codes.iterator();
      while (iterator.hasNext()) {
        String aCode = (String) iterator.next();
        if(station.equalsIgnoreCase((String)stationCodes.get(aCode))) {
          code = aCode;
          break;
        }
      }
      
      // Pas besoin d'aller-retour
      return transilienDepartures(code);
    }
    
    // RER, tram, bus, metro
    String departuresA = fetchSchedule(nomArret,codeOrigine,Direction.ALLER);
    String departuresB = fetchSchedule(nomArret,codeOrigine,Direction.RETOUR);
      
    return buildHtml(departuresA, departuresB, mode, nomArret);
  }
  
  private String fetchSchedule(String nomArret, String codeOrigine, Direction aDirection) {
    String direction = aDirection.code;    
    
    // Normalises the stop name for the URL, e.g. "Porte-Maillot" becomes "porte+maillot"; é and è
    // become e.
    codeOrigine = codeOrigine.toLowerCase().replace("-","+").replace(" ","+").replace("è","e").replace("é","e");
    
    String busParams = MessageFormat.format(busUrl, new Object[]{nomArret,codeOrigine,direction});
    // Bus is the default when none of the rules below matches.
    mode = "Bus";
    
    // Lines a and b, in any case, use the RER URL.
    if(nomArret.equalsIgnoreCase("a") || nomArret.equalsIgnoreCase("b")) {
      busParams = MessageFormat.format(rerUrl, new Object[]{nomArret,codeOrigine,direction});
      mode = "Rer";
    }
    else {
      boolean isMetro = false;
      try {
        // Numeric names up to 14 are metro lines: "14" gives Metro, while "15" falls through and
        // ends as Bus.
        int lineIndex = Integer.valueOf(nomArret);
        if(lineIndex<=14)
          isMetro = true;
      } catch (NumberFormatException e) {
      }
      // 3b and 7b are metro lines even though they are not numeric.
      if(!isMetro && (nomArret.equals("3b") || nomArret.equals("7b")))
        isMetro = true;
      if(isMetro) {
        busParams = MessageFormat.format(metroUrl, new Object[]{nomArret,codeOrigine,direction});
        mode = "Metro";
      }
      else if(nomArret.startsWith("t") && !nomArret.equalsIgnoreCase("tvm")) {
        busParams = MessageFormat.format(tramUrl, new Object[]{nomArret.substring(1),codeOrigine,direction});
        mode = "Tram";        
      }
    }
    
    String downloadedText;
    PageFetcher fetcher = new PageFetcher();
    try {
      // Recuperer fichier a partir de Internet
      fetcher.process(busParams, null, "4", null, null, "utf-8");
      downloadedText = fetcher.result;
    } catch(Exception e) {
      return "";
    }

    return parseSchedule(downloadedText);  
  }  
  
  /**
   * Reads the first time, the destination and the second time in that order; a parse failure keeps
   * what was read so far and leaves later fields empty.
   */
  private String parseSchedule(String response2) {
    String nameText = "";
    String timeText = "";
    String displayText2 = "";
    
    JsonScanner textReader = new JsonScanner(response2);
    // Lecture du premier passage
    try {
      // Heure de passage
      timeText = textReader.readQuoted("\"message\"");
      // Libellé du terminus
      nameText = textReader.readQuoted("\"destination\""); 
      // Lecture du deuxième passage
      displayText2 = textReader.readQuoted("\"message\""); 
    } catch (Exception e) {
      // Catch exception : only one result
    }

    // Cas d'un seul schedule dont la propriété disparait : station de bus / station : cas incomplets ou QG
    if(response2.indexOf("Train terminus")==-1) {
      return formatDestination(nameText, timeText, displayText2);
    }
  
    return "";   
  }

  /**
   * Loads files ratp-c1-0 to ratp-c8-0 into stationCodes; it is called on every lookup, so the
   * files are read again each time.
   */
  private void loadStationFiles() {
    File fileNode2 = resolveFile("ratp-c1-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c2-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c3-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c4-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c5-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c6-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c7-0.txt", "ratp");
    loadStationFile(fileNode2);
    fileNode2 = resolveFile("ratp-c8-0.txt", "ratp");
    loadStationFile(fileNode2);    
  }

  private void loadStationFile(File fileNode2) {
    BufferedReader buffReader = null;
    InputStreamReader buffReader2 = null;
    // Recherche correspondance
    try {
      FileInputStream stream = new FileInputStream(fileNode2);
      buffReader2 = new InputStreamReader(stream,"utf-8");
      buffReader = new BufferedReader(buffReader2);
      String inputLine;

      // Lecture ligne par ligne
      while ((inputLine = buffReader.readLine()) != null) {
        // Lines are "name|code"; lines with fewer than two fields are ignored. The name, cut at
        // its first comma, is stored under the code key.
        String[] result = inputLine.split("\\|");
        if(result.length>=2) {
          String code = result[0];
          int index2 = code.indexOf(",");
          // Extraire nom si suivi par ",banlieue, V"
          if(index2!=-1) {
            code = code.substring(0, index2).trim();      
          }   
            
          stationCodes.put(result[1], code);
        }
      }
    } catch(Exception e) {
      // A read error is printed and keeps the entries loaded before it.
      e.printStackTrace();
    } finally {
      try {
        if(buffReader!=null) {
          buffReader.close();
          buffReader2.close();
        }
      } catch (Exception e) {}
    }        
  }  
}
