/*
 * Builds html blocks of upcoming Lyon passages for a stop name. passages loads the stop entries
 * that match the name, then calls describeStop with the line of each entry, or only of the entry
 * at index key. describeStop looks up to two codes with findLinesForStop and fetches one JSON page
 * per code with fetchPage. parsePassages then scans each page for the first two departures of that
 * line, and buildHtml merges the results. countStops gives the number of entries that passages
 * walks when key is -1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LyonPassages extends StopDataSource{
    private String urlTemplate = "https://download.data.grandlyon.com/ws/rdata/tcl_sytral.tclpassagearret/all.json?field=id&value=%1";

    /**
     * Key -1 returns one block per matching entry, in sort order. Any other key returns a
     * one-element list, which holds an empty string when key is not below the entry count.
     */
    public final List passages(String stopName, int key) {
        String placeName = "";
        List result = new ArrayList(1);
        StopDataSource stopDataSource = new StopDataSource();
        List matchingStopEntries = stopDataSource.loadStopEntries(stopName, "lyon", true);


        boolean single = true;
        if (key != -1) {
            if (key < matchingStopEntries.size())
                placeName = describeStop(((StopEntry) matchingStopEntries.get(key)).line, stopName);
            result.add(placeName);
            if (!single) {
                System.out.println(placeName);
            }
        } else {
            for (int i = 0; i < matchingStopEntries.size(); i++) {
                placeName = describeStop(((StopEntry) matchingStopEntries.get(i)).line, stopName);
                result.add(placeName);
                if (!single) {
                    System.out.println(i + " " + placeName);
                }
            }
        }
        return result;
    }

    /**
     * Reads the same file with the same filter as passages, so valid keys run from 0 to this count
     * minus one.
     */
    public static int countStops(String stopName) {
        StopDataSource stopDataSource = new StopDataSource();
        List matchingStopEntries = stopDataSource.loadStopEntries(stopName, "lyon", true);
        return matchingStopEntries.size();
    }

    /**
     * placeName is the line of a stop entry and keyword is the stop name used to find its codes; a
     * line starting with PL yields an empty block. Only the first two codes found are fetched, and
     * buildHtml returns an empty string when neither page has a departure.
     */
    public final String describeStop(String placeName, String keyword) {
        if (placeName.startsWith("PL"))
            return "";

        List<String> lines = findLinesForStop(placeName, keyword, "lyon");
        String dest1 = "";
        if (lines.size() > 0) {
            String result = fetchPage(lines.get(0));
            dest1 = parsePassages(result, placeName);
        }

        String dest2 = "";
        if (lines.size() >= 2) {
            String result = fetchPage(lines.get(1));
            dest2 = parsePassages(result, placeName);
        }

        String buffer = buildHtml(dest1, dest2, "Ligne", placeName);
        return buffer;
    }


    /**
     * Lowercases a line and drops one trailing a, b, c or d when the line is longer than one
     * character, so "12b" becomes "12" while a lone "D" becomes "d". Both the page's lines and the
     * wanted line go through this before they are compared.
     */
    private static String normalizeLine(String line) {
        int length = line.length();
        if (length <= 1)
            return line.toLowerCase();

        //a trailing letter a-d is dropped
        String lastChar = line.substring(length - 1, length).toLowerCase();
        if (lastChar.equals("a") || lastChar.equals("b") || lastChar.equals("c") || lastChar.equals("d")) {
            return line.substring(0, length - 1).toLowerCase();
        }

        return line.toLowerCase();
    }

    private String parsePassages(String result, String stopName) {
        if (stopName.startsWith("PL"))
            return "";

        JsonScanner pagerThree = new JsonScanner(result);

        String dest0Time = "";
        String dest1Time = "";
        String destName = "";
        String lineDestination = "";
        boolean dest0Found = false;
        boolean dest1Found = false;

        String temporary = "";
        String line = "";
        stopName = normalizeLine(stopName);
        try {
            //the first occurrence is skipped
            pagerThree.readQuoted("\"direction\"");
            temporary = pagerThree.readQuoted("\"direction\"");
            // Each entry is read as direction, then ligne, then delaipassage. The loop stops after
            // two matching departures or when a direction read comes back empty.
            while ((!dest0Found || !dest1Found) && !temporary.equals("")) {
                destName = temporary;
                line = pagerThree.readQuoted("\"ligne\"");
                // Codes starting 301 to 304 are renamed A to D before normalizing, so "3014"
                // becomes "a" and matches an entry whose line is "A".
                if (line.startsWith("301"))
                    line = "A";
                else if (line.startsWith("302"))
                    line = "B";
                else if (line.startsWith("303"))
                    line = "C";
                else if (line.startsWith("304"))
                    line = "D";
                // dest1Time is overwritten on every entry; it is shown only when a second
                // departure of this line was found.
                dest1Time = pagerThree.readQuoted("\"delaipassage\"");
                line = normalizeLine(line);

                // The first match fixes the destination and first time. The loop ends right after
                // the second match, so dest1Time then still holds that match's delay.
                if (line.equals(stopName)) {
                    if (!dest0Found) {
                        dest0Found = true;
                        dest0Time = dest1Time;
                        lineDestination = destName;
                    } else if (!dest1Found) {
                        dest1Found = true;
                    }
                }
                temporary = pagerThree.readQuoted("\"direction\"");
            }
        } catch (JsonParseException e) {
            // A parse error keeps whatever departures were found before it.
            e.printStackTrace();
        }

        // With no match, dest0Time stays empty, and formatDestination also returns an empty string
        // whatever dest1Time holds.
        if (dest0Time.equals("") && dest1Time.equals(""))
            return "";

        return formatDestination(lineDestination, dest0Time, dest1Found ? dest1Time : "");
    }

    private String fetchPage(String keyword) {
        String realUrl = urlTemplate.replace("%1", keyword);
        PageFetcher htmlExtractor = new PageFetcher();
        htmlExtractor.loadCredentials("tcl.user", "tcl.pwd");
        // Any failure of the request is printed and turned into an empty string, which is what
        // parsePassages then receives.
        try {
            htmlExtractor.process(realUrl, null, "4", null, null, "ISO-8859-1");
            return htmlExtractor.result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
