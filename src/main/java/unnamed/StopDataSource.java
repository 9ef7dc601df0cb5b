/*
 * Shared base for the city sources: reads pre-processed text files from a data folder and formats
 * departures into html fragments. loadStopEntries reads the locality file for entries whose
 * normalized name matches and sorts them by line. findLinesForStop reads the two per-stop files
 * for the codes tied to a stop name. formatDestination, buildHtml and wrapParagraph turn parsed
 * times into the text the subclasses return, and resolveFile maps each file name to a location
 * under the data path.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StopDataSource {

    private static String localDataPath = "c:/localisateur/protect/gtfs/";
    private static String remoteDataPath = "file:////home/localisateur/protect/gtfs/";

    /**
     * Merges three parts of a travel to display into a string.
     *
     * @param destName destination name
     * @param destTime time of the first departure
     * @param nextDest time of the next departure
     * @return the formatted text, or an empty string when destTime is empty
     */
    public static String formatDestination(String destName, String destTime, String nextDest) {
        //ex : "Destination X, 12:00, le suivant 12:30";
        String str = "";
        // For ("X-Y", "5 mn", "12 mn") the result is "Destination X Y, 5 min.#*le suivant 12
        // min.". A destTime containing "circule" is returned unchanged, with no destination or
        // next time.
        if (destTime.equals(""))
            return "";
        else if (destTime.contains("circule")) {
            return destTime;
        } else {
            str = "Destination " + destName.replace("-", " ") + ", ";
            str += destTime.trim();
        }

        if (!nextDest.equals("")) {
            str += "#*" + "le suivant " + nextDest.trim();
        }
        // These replacements run over the whole text, the destination name included.
        str = str.replace(" mn", " min.");
        str = str.replace("A l'arret", "A la station");
        str = str.replace("..", ".");
        return str.trim();
    }

    /**
     * Wraps two departures under a title in an html span.
     */
    public final String buildHtml(String destTimeOne, String destTimeTwo, String word, String placeName) {
        String buffer = "";
        if (destTimeOne.equals("") && destTimeTwo.equals(""))
            return "";
        buffer += "<span style=\"font-size: larger ;\">";
        // word always gains the space and place name here, so the title paragraph is always
        // written; only two empty departures give an empty result.
        word += " " + placeName;
        /*whether a title must be inserted*/
        if (!word.equals("")) {
            buffer += "<p>" + word + "</p>";
        }
        buffer += wrapParagraph(destTimeOne);
        buffer += wrapParagraph(destTimeTwo);
        buffer += "</span>";
        return buffer;
    }

    static String wrapParagraph(String destTime) {
        String buffer = "";
        // Each non-empty departure is prefixed with the same #* marker that formatDestination puts
        // before the next time.
        if (destTime.equals("")) {
            buffer += "";
        } else {
            buffer += "#*<p>" + destTime + "</p>";
        }
        return buffer;
    }

    public static File resolveFile(String fileName, String folder) {
        if (true) {
            try {
                // Spaces in the folder and name are encoded as %20 so they form a valid file URI;
                // a malformed URI gives null.
                return new File(new URI(remoteDataPath + folder.replace(" ", "%20") + "/" + fileName.replace(" ", "%20")));
            } catch (URISyntaxException ex) {
                return null;
            }
        } else {
            return new File(localDataPath + folder + "/" + fileName);
        }
    }

    /**
     * Retrieves the line codes of a stop from pre-processed txt files.
     */
    public final List<String> findLinesForStop(String stopId, String numInc, String city) {
        // Reads the -0 and -1 files of the stop in the city folder and appends the second list to
        // the first. Duplicates are removed within each file but not across the two, and a missing
        // file adds nothing.
        List whlines = new ArrayList(1);

        File file = resolveFile(city + "-" + stopId + "-0.txt", city);
        List lines = readMatchingLines(file, numInc);
        whlines.addAll(lines);

        file = resolveFile(city + "-" + stopId + "-1.txt", city);
        lines = readMatchingLines(file, numInc);
        whlines.addAll(lines);

        return whlines;
    }

    /**
     * Each line is "key|value". Lines with exactly two fields whose key equals number, ignoring
     * case, add their value once, in file order; so "12|A" twice gives just "A". A missing file
     * gives an empty list, and a read error keeps the values found so far.
     */
    private static List readMatchingLines(File service, String number) {
        List result = new ArrayList(1);
        if (!service.exists()) {
            return result;
        }
        InputStreamReader utf8Isr = null;
        BufferedReader utf8Reader = null;
        try {
            FileInputStream fis = new FileInputStream(service);
            utf8Isr = new InputStreamReader(fis, "utf-8");
            utf8Reader = new BufferedReader(utf8Isr);
            String line;
            while ((line = utf8Reader.readLine()) != null) {
                String[] placeDescription = line.split("\\|");
                //retrieves line value if stop id matches
                if ((placeDescription.length == 2) && (placeDescription[0].equalsIgnoreCase(number))) {
                    boolean isNewEntry = true;
                    for (int i = 0; isNewEntry && i < result.size(); i++) {
                        if (placeDescription[1].equals(result.get(i)))
                            isNewEntry = false;
                    }
                    if (isNewEntry)
                        result.add(placeDescription[1]);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (utf8Reader != null) {
                    utf8Reader.close();
                    utf8Isr.close();
                }
            } catch (Exception ignore) {
            }
        }
        return result;
    }

    /**
     * Retrieves the entries whose stop name matches stopId from the locality file,
     * sorted by line number.
     */
    public final List<StopEntry> loadStopEntries(String stopId, String locality, boolean distinctOnLineId) {
        // The locality file sits in the localisateur folder; a missing file gives an empty list.
        File file = resolveFile(locality + ".txt", "localisateur");
        List result = new ArrayList(1);
        if (!file.exists()) {
            return result;
        }
        InputStreamReader utf8Isr = null;
        BufferedReader utf8Reader = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            utf8Isr = new InputStreamReader(fis, "utf-8");
            utf8Reader = new BufferedReader(utf8Isr);
            String line = utf8Reader.readLine();

            String filterWord = normalizeKey(stopId);
            while (line != null) {
                // Records have six fields separated by ";": the name comes first, the stop id
                // second and the line sixth, as the checks below use them. Records with any other
                // field count are ignored.
                String[] placeDescription = line.split(";");
                //retrieves stop name
                String stopName = normalizeKey(placeDescription[0]);
                if ((placeDescription.length == 6) && (stopName.equalsIgnoreCase(filterWord))) {
                    // With distinctOnLineId, a record that repeats both the stop id and the line
                    // of a kept entry is skipped; without it, every matching record is kept.
                    boolean isNewEntry = true;
                    for (int i = 0; isNewEntry && i < result.size(); i++) {
                        if (placeDescription[1].equals(((StopEntry) result.get(i)).stopId)) {
                            //multiple entries for a line
                            if (distinctOnLineId && placeDescription[5].equals(((StopEntry) result.get(i)).line))
                                isNewEntry = false;
                        }
                    }
                    // The stored name is the normalized key, not the raw first field.
                    if (isNewEntry)
                        result.add(new StopEntry(stopName, placeDescription[1], placeDescription[2], placeDescription[3], placeDescription[4], placeDescription[5], 0));
                }
                line = utf8Reader.readLine();
            }
        } catch (Exception e) {
            // A read error keeps the entries found so far, and these are still sorted below.
            e.printStackTrace();
        } finally {
            try {
                if (utf8Reader != null) {
                    utf8Reader.close();
                    utf8Isr.close();
                }
            } catch (Exception ignore) {
            }
        }
        // The sort is stable: numeric lines come first in numeric order, then the lines that do
        // not parse, in file order.
        Collections.sort(result, new StopNumberComparator(this, (byte) 0));

        return result;
    }

    /**
     * Keeps the text before the first comma, removes spaces and accents and lowercases it.
     */
    private static String normalizeKey(String bareword) {
        String filterWord;
        // For "Pré Vert, Sud" the key is "prevert": the text before the comma, spaces removed, é
        // turned into e, lowercased. Only è and é are replaced.
        int separator = bareword.indexOf(",");
        if (separator != -1)
            filterWord = bareword.substring(0, separator);
        else
            filterWord = bareword;

        return filterWord.replace(" ", "").replace("\u00e8", "e").replace("\u00e9", "e").toLowerCase();
    }
}
