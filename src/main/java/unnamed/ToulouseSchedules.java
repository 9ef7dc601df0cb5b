/*
 * Builds html blocks of Toulouse departures from one schedules request per call. schedules joins
 * the stop ids of each entry matching a stop name into a comma list, fetches the schedules once,
 * and has parseAllSchedules turn each pair of consecutive route blocks into one block.
 * describeStop does the same with the codes from findLinesForStop, then lets parseSchedule keep
 * only the blocks of one line. formatTime reduces each timestamp to HH:mm and blanks times not
 * dated today.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ToulouseSchedules extends StopDataSource {
    private String urlTemplate = "https://api.tisseo.fr/v1/stops_schedules.json?stopsList=%1&timetableByArea=1&key=key.tisseo";
    
    public final List schedules(String stopName, int key) {
        String stopIdList = "";
        // Passing false keeps every matching record, so each stop id of the name reaches the
        // request; no match gives an empty id list.
        List<StopEntry> matchingStopEntries = loadStopEntries(stopName, "toulouse", false);
        if (matchingStopEntries.size() > 0)
            stopIdList = matchingStopEntries.get(0).stopId;
        for (int i = 1; i < matchingStopEntries.size(); i++) {
            stopIdList += "," + matchingStopEntries.get(i).stopId;
        }
        boolean single = true;
        if (!single) {
            System.out.println("stopIdList " + stopIdList);
        }

        List result = parseAllSchedules(fetchSchedules(stopIdList));

        // A key in range returns a one-element list; key -1, or a key not below the block count,
        // returns every block.
        if (key != -1 && key < result.size()) {
            List<String> places = new ArrayList(1);
            places.add((String) result.get(key));
            if (!single) {
                System.out.println((String) result.get(key));
            }
            return places;
        } else {
            if (!single) {
                for (int i = 0; i < result.size(); i++) {
                    System.out.println((String) result.get(i));
                }
            }
            return result;
        }
    }

    public final String describeStop(String placeName, String keyword) {
        String stopIdList = "";
        // keyword is the stop name used to find the codes, which are sent together as one comma
        // list; placeName is the line whose blocks are kept.
        List<String> lines = findLinesForStop(placeName, keyword, "toulouse");
        if (lines.size() > 0)
            stopIdList = lines.get(0);
        for (int i = 1; i < lines.size(); i++) {
            stopIdList += "," + lines.get(i);
        }

        boolean single = true;
        if (!single) {
            System.out.println("stopIdList " + stopIdList);
        }

        return parseSchedule(fetchSchedules(stopIdList), placeName);
    }

    /**
     * Builds one entry per pair of consecutive departures found in the response.
     */
    private List parseAllSchedules(String schedulesList) {
        String firstDeparture = "";
        String secondDeparture = "";
        String dest0Time = "";
        String dest1Time = "";
        String destName = "";
        boolean dest0Found = false;
        boolean dest1Found = false;
        String lineId = "";
        List result = new ArrayList(1);
        JsonScanner pagerTwo = new JsonScanner(schedulesList);

        try {
            // Each block is read as name, name, two dateTime values, then shortName. The first
            // name only tells whether another block follows, the second is the destination, and
            // shortName is the line shown in the title.
            lineId = pagerTwo.readQuoted("\"name\"");
            while (!lineId.equals("")) {
                destName = pagerTwo.readQuoted("\"name\"");
                dest0Time = formatTime(pagerTwo.readQuoted("\"dateTime\""));
                dest1Time = formatTime(pagerTwo.readQuoted("\"dateTime\""));
                lineId = pagerTwo.readQuoted("\"shortName\"");

                // Blocks are taken two at a time. The first of a pair with no departure today
                // reads "Ne circule pas aujourd'hui", and the second is left empty. After the
                // second block the pair is emitted and the flags reset, so a final unpaired block
                // is dropped.
                if (!dest0Found) {
                    dest0Found = true;
                    if (dest0Time.equals("")) {
                        firstDeparture = formatDestination("", "Ne circule pas aujourd'hui", "");
                    } else {
                        firstDeparture = formatDestination(destName, dest0Time, dest1Time);
                    }
                } else if (!dest1Found) {
                    dest1Found = true;
                    if (dest0Time.equals(""))
                        secondDeparture = "";
                    else
                        secondDeparture = formatDestination(destName, dest0Time, dest1Time);
                }

                if (dest0Found && dest1Found) {
                    // The title carries the second block's shortName, since lineId was overwritten
                    // by it.
                    result.add(buildHtml(firstDeparture, secondDeparture, "Ligne", lineId));
                    dest0Found = false;
                    dest1Found = false;
                }

                lineId = pagerTwo.readQuoted("\"name\"");
            }
            return result;
        } catch (JsonParseException e) {
            // A parse error returns the pairs completed before it.
            e.printStackTrace();
        }
        return result;
    }

    private String parseSchedule(String schedulesList, String keyword) {
        String firstDeparture = "";
        String secondDeparture = "";
        String dest0Time = "";
        String dest1Time = "";
        String destName = "";
        String lineId = "";
        boolean dest0Found = false;
        boolean dest1Found = false;

        JsonScanner pagerTwo = new JsonScanner(schedulesList);

        try {
            lineId = pagerTwo.readQuoted("\"name\"");
            // Stops after two blocks of the wanted line or when no further name is found; blocks
            // of other lines are read and skipped.
            while ((!dest0Found || !dest1Found) && !lineId.equals("")) {
                destName = pagerTwo.readQuoted("\"name\"");
                dest0Time = formatTime(pagerTwo.readQuoted("\"dateTime\""));
                dest1Time = formatTime(pagerTwo.readQuoted("\"dateTime\""));
                lineId = pagerTwo.readQuoted("\"shortName\"");


                // The same rules as in parseAllSchedules apply: a first block with no departure
                // today gets the not-running text, and a second one stays empty.
                if (lineId.equals(keyword)) {
                    if (!dest0Found) {
                        dest0Found = true;
                        if (dest0Time.equals("")) {
                            firstDeparture = formatDestination("", "Ne circule pas aujourd'hui", "");
                        } else {
                            firstDeparture = formatDestination(destName, dest0Time, dest1Time);
                        }
                    } else if (!dest1Found) {
                        dest1Found = true;
                        if (dest0Time.equals(""))
                            secondDeparture = "";
                        else
                            secondDeparture = formatDestination(destName, dest0Time, dest1Time);
                    }
                }

                lineId = pagerTwo.readQuoted("\"name\"");
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }

        // The title uses keyword, and buildHtml gives an empty string when no block of the line
        // was found.
        return buildHtml(firstDeparture, secondDeparture, "Ligne", keyword);
    }

    /**
     * Format the time in "HH:mm".
     *
     * @param time in format "yyyy-MM-ddTHH:mm:ss"; other values are returned unchanged.
     * @return the time, or an empty string when the day of month is not today's
     */
    private static String formatTime(String time) {
        // Only 19-character values are converted. A value dated on today's day of month gives
        // characters 11 to 15 as HH:mm, and one dated on another day becomes empty, so that slot
        // counts as no departure. A null value is returned as null.
        if (time != null && time.length() == 19) {

            //parse original
            DateTime originalDate = new DateTime(time.substring(0, 10));
            //parse today
            DateTime today = new DateTime();
            if (originalDate.getDayOfMonth() != today.getDayOfMonth())
                return "";
            time = time.substring(11, 16);
        }
        return time;
    }

    /**
     * The url requires to place the serie of stop ids separated by a comma.
     */
    private String fetchSchedules(String stopIdList) {
        // The placeholder is replaced in a local copy, so the template keeps "%1" for later calls.
        String url = urlTemplate.replace("%1", stopIdList);
        PageFetcher htmlExtractor = new PageFetcher();
        try {
            // Any failure is printed and gives an empty response string.
            htmlExtractor.process(url, null, "4", null, null, "utf-8");
            return htmlExtractor.result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
