/*
 * Serves next-passage text for a nearby stop, with parameters passed either directly or packed
 * into one encoded "!!"-separated argument. Fields 2 to 5 are title, city, network and network
 * name. An empty title asks for passages at the stop; otherwise the lines for that stop are shown.
 * In menu display the message is wrapped in a repeating text view, and rotateAnnouncement records
 * the request in a per-host properties file and returns the index passed to getNextPassages.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

public final class ProximityScheduleService extends BasePage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  private static final boolean DEBUG = false;

  private UrlCodec codec = new UrlCodec();

  public ProximityScheduleService() {
    pageInfo.label = RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL.code;
    pageInfo.value = RatpRoute.PROXIMITE_HORAIRETRANSPORT.title + "\n";
    pageInfo.type = String.valueOf(FeedType.FLASH.ordinal());
    listBlock.mode = 0;
  }

  @Override
  public String getProperty(final String prop) {
    System.out.println("départ");
    String params[];
    // Six or more raw arguments are used as they are. Otherwise the first argument must decode to
    // at least six "!!"-separated fields, or an empty string is returned.
    if (arguments.length >= 6) {
      params = arguments;
    } else {
      String decoded = codec.decodeText(arguments[0]);
      if (decoded.indexOf("!!") == -1)
        return "";
      params = decoded.split("!!");
      if (params.length < 6)
        return "";
    }

    String title = params[2];
    String city = params[3];
    writeLog("name " + city);
    String network = params[4];
    String netname = params[5];

    String message = "";
    TransitSchedule info = new TransitSchedule(network, netname);

    if (isMenuDisplay()) {

      System.out.println("tj ici");
      // All fields are rejoined with "!!" so the stored value has the same layout as a packed
      // argument.
      String largs = params[0];
      for (int i = 1; i < params.length; i++)
        largs += "!!" + params[i];
      int count = 0;
      if (title.equals("")) {
        String cleanedCity = city.replace("+", " ");
        // The count comes from the source matching info.city, not the city field. For any other
        // city, count stays 0 and the stored index is left unchanged.
        if (info.city.equalsIgnoreCase("ratp")) {
          count = ScheduleFetcher.countDistinctDetails(cleanedCity);
        } else if (info.city.equalsIgnoreCase("lyon")) {
          count = LyonPassages.countStops(cleanedCity);
        } else if (info.city.equalsIgnoreCase("nantes")) {
          count = NantesWaitingTimes.countStops(cleanedCity);
        } else if (info.city.equalsIgnoreCase("toulouse")) {
          ToulouseSchedules toul = new ToulouseSchedules();
          count = toul.loadStopEntries(cleanedCity, "toulouse", false).size();
        }

        message = info.getNextPassages(city, rotateAnnouncement(largs, count)).get(0);
      } else {
        message = info.getLinesForStop(title, city).get(0);
        // With a title this call only stores the arguments, because a count of 0 skips the index
        // update.
        rotateAnnouncement(largs, 0);
      }
      return "<localisateurService>\n<view>text</view>\n<repeat>" + 20 + "</repeat>\n<text>" + message
          + "</text>\n</localisateurService>";
    }

    // The return hint is appended only in the title branch below.
    String resPager = isAnchorDisplay() ? "\n#*Entrer pour revenir à la liste des horaires" : "";
    pageInfo.value = RatpRoute.PROXIMITE_HORAIRETRANSPORT.title + " " + info.city + ", " + TransitNetwork.labelFor(info.city) + "\n";
    if (title.equals("")) {
      List<String> lines = info.getNextPassages(city);
      message = "";
      // Each passage line becomes one "#*"-prefixed entry in a single string.
      for (int i = 0; i < lines.size(); i++) {
        message += "#*" + lines.get(i);
      }
    } else {
      message = info.getLinesForStop(title, city).get(0);
      message += resPager;
      return "<localisateurService>\n<text>" + message + "</text>\n</localisateurService>";
    }
    return message;
  }

  @Override
  public void loadPage() {
    saveStats();
    resultHtml = "Service de transports à proximité, gtfs et temps réel";
  }

  @Override
  public boolean isCaching() {
    return true;
  }

  // Stores the encoded arguments and advances the announcement index modulo count; returns the previous index
  private int rotateAnnouncement(String largs, int count) {
    int nb = 0;
    String host = context.host;
    Properties store = new Properties();
    // The host from context names the file, and isInFolder rejects host names that would leave the
    // gps folder.
    String chemin = DEBUG ? "c:/localisateur/protect/gps/%1.txt" : "/home/localisateur/protect/gps/%1.txt";
    String dossier = chemin.substring(0, chemin.lastIndexOf('/'));
    chemin = chemin.replace("%1", host);
    if (!isInFolder(dossier, chemin))
      return nb;
    if (DEBUG)
      System.out.println("Store file " + chemin + " key 9508d " + largs);
    try (InputStream in = new FileInputStream(chemin)) {
      store.load(in);
      try {
        // A missing or non-numeric value counts as 0. A missing file also leaves nb at 0 and the
        // store empty.
        nb = Integer.valueOf(store.getProperty("announcement", "0"));
      } catch (NumberFormatException e1) {
        nb = 0;
      }
    } catch (final IOException e) {
    }
    try (OutputStream out = new FileOutputStream(chemin)) {
      store.setProperty("9508d", codec.encodeText(largs));
      if (count != 0)
        store.setProperty("announcement", String.valueOf((nb + 1) % count));
      store.store(out, null);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return nb;
  }

  /**
   * This is the same strict-descendant path check used for the credentials file.
   */
  private static boolean isInFolder(String folder, String file) {
    try {
      Path base = Paths.get(folder).toAbsolutePath().normalize();
      Path target = Paths.get(file).toAbsolutePath().normalize();
      return target.startsWith(base) && !target.equals(base);
    } catch (InvalidPathException e) {
      return false;
    }
  }

  @Override
  public boolean isListOnly() {
    return false;
  }

  @Override
  public boolean keepMarkup() {
    return true;
  }
}
