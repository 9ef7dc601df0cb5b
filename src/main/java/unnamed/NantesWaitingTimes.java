/*
 * Builds html blocks of Nantes waiting times for a stop name. waitingTimes loads the matching stop
 * entries and treats each run of consecutive entries with the same line as one group, whose line
 * goes to describeStop. describeStop looks up to two codes with findLinesForStop, fetches one JSON
 * page per code and lets parseNextTimes pick the first two departures of the line. countStops
 * counts the groups the same way, so its result bounds the key that waitingTimes accepts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NantesWaitingTimes extends StopDataSource {
    private String urlTemplate = "http://open.tan.fr/ewp/tempsattente.json/%1";

    /**
     * With key -1 every group gives one block. Otherwise stopCount numbers the groups from 0 and
     * only the group equal to key is described. For key 1, group 0 is skipped, group 1 is
     * described, and reaching group 2 breaks the loop.
     */
    public final List waitingTimes(String stopName, int key) {
        List result = new ArrayList(1);

        StopDataSource stopDataSource = new StopDataSource();
        List matchingStopEntries = stopDataSource.loadStopEntries(stopName, "nantes", true);

        int stopCount = -1;
        //consecutive entries of the same line are handled once
        String oldPlaceName = "";
        for (int i = 0; i < matchingStopEntries.size(); i++) {
            if (!oldPlaceName.equals(((StopEntry) matchingStopEntries.get(i)).line)) {
                oldPlaceName = ((StopEntry) matchingStopEntries.get(i)).line;
                if (key != -1) {
                    stopCount++;
                    if (key > stopCount)
                        continue;
                    if (key < stopCount)
                        break;
                }
                boolean single = true;
                if (!single) {
                    System.out.println(i + " " + ((StopEntry) matchingStopEntries.get(i)).label + " " + ((StopEntry) matchingStopEntries.get(i)).line + " " + ((StopEntry) matchingStopEntries.get(i)).stopId);
                }

                //read the next time for the next buses
                String waitingTime = describeStop(((StopEntry) matchingStopEntries.get(i)).line, stopName);
                if (!single) {
                    System.out.println(i + " " + waitingTime);
                }
                result.add(waitingTime);
            }
        }
        return result;
    }

    public static int countStops(String stopName) {
        StopDataSource stopDataSource = new StopDataSource();
        List matchingStopEntries = stopDataSource.loadStopEntries(stopName, "nantes", true);

        int res = 0;
        //consecutive entries of the same line are counted once
        String oldPlaceName = "";
        for (int i = 0; i < matchingStopEntries.size(); i++) {
            if (!oldPlaceName.equals(((StopEntry) matchingStopEntries.get(i)).line)) {
                res++;
            }
            oldPlaceName = ((StopEntry) matchingStopEntries.get(i)).line;
        }
        return res;
    }

    /**
     * placeName is the line of the group and keyword is the stop name. Only the first two codes
     * are fetched, and an empty string comes back when neither page has a matching departure.
     */
    public final String describeStop(String placeName, String keyword) {
        List<String> lines = findLinesForStop(placeName, keyword, "nantes");
        String dest1 = "";
        if (lines.size() > 0) {
            String result = fetchPage(lines.get(0));
            dest1 = parseNextTimes(result, placeName);
        }

        String dest2 = "";
        if (lines.size() >= 2) {
            String result = fetchPage(lines.get(1));
            dest2 = parseNextTimes(result, placeName);
        }
        String buffer = buildHtml(dest1, dest2, "Ligne", placeName);
        return buffer;
    }

    /**
     * keyword here is the line matched against numLigne. Each entry is read as terminus, temps,
     * tempsReel, then numLigne; the loop ends after two matches or when a terminus read returns
     * empty.
     */
    private String parseNextTimes(String result, String keyword) {
        JsonScanner pagerTwo = new JsonScanner(result);

        String dest0Time = "";
        String dest1Time = "";
        String destName = "";
        String lineDestination = "";
        boolean dest0Found = false;
        boolean dest1Found = false;

        try {
            destName = pagerTwo.readQuoted("\"terminus\"");
            while ((!dest0Found || !dest1Found) && !destName.equals("")) {
                dest1Time = pagerTwo.readQuoted("\"temps\"");
                String absent = pagerTwo.readQuoted("\"tempsReel\"");
                String line = pagerTwo.readQuoted("\"numLigne\"");

                // The first match sets the terminus and the first time of the result.
                if (line.equals(keyword)) {
                    if (!dest0Found) {
                        dest0Found = true;
                        dest0Time = dest1Time;
                        lineDestination = destName;
                    } else if (!dest1Found) {
                        dest1Found = true;
                        // The second match's time is kept only when its tempsReel is not "false".
                        // Otherwise it is blanked, and formatDestination then shows just the first
                        // departure.
                        if (absent.equals("false")) {
                            dest1Time = "";
                        }
                    }
                }
                destName = pagerTwo.readQuoted("\"terminus\"");
            }
        } catch (JsonParseException e) {
            // A parse error keeps whatever matches were found before it.
            e.printStackTrace();
        }

        // The terminus of the first departure of the line, and its second departure only if found.
        return formatDestination(lineDestination, dest0Time, dest1Found ? dest1Time : "");
    }


    private String fetchPage(String lineCode) {
        String realUrl = urlTemplate.replace("%1", lineCode);
        PageFetcher htmlExtractor = new PageFetcher();
        // Any failure of the request is printed and gives an empty page string.
        try {
            htmlExtractor.process(realUrl, null, "4", null, null, "ISO-8859-1");
            return htmlExtractor.result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
