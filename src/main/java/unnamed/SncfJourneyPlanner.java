/*
 * Builds a rail journey-results page from a departure place, an arrival place, a day-month date
 * and an hour, or reopens a journey URL produced earlier and passed as a single argument. Place
 * arguments that are not all digits go through SncfInseeSearch; a failed or ambiguous lookup
 * leaves a message in errorMessage, which getProperty returns instead of parsing. Otherwise the
 * decoded template in currentUrl is filled and fetched, and getProperty turns the JSON into one
 * link per journey plus reverse, later and earlier entries, all derived from currentUrl.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.List;

public final class SncfJourneyPlanner extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private String mainUrl = RatpRoute.OD_SNCF_TRAJET.title;
    /**
     * Encoded URL template, decoded in the constructor; loadPage later replaces it with the filled
     * or reopened URL, which getProperty and isServiceUrl both read.
     */
    private String currentUrl =
            "0x6997B9D7FCD5EC0E6C88BE85FC0920453B63A6D7E2C9304D648963CAE808EC553242A8C6FF003F40688864DAE70E230E6B82BAD9E70036523089B7C6E6D82E436E8CA391EF1DF75A31906BDBE8D82E436E8CA391EF1DF75A32906BCBEA1F22536A80AA94F4DD3A337C56B28DE6042B3E6F8594C1E8103F4D669CB894BEC12A486F72A3C9D81F3F406F96ABCCFB1EFA1F";
    /**
     * Non-empty after a failed or ambiguous place lookup; getProperty then returns it as the page
     * body.
     */
    private String errorMessage = "";
    private List places = null;

    public SncfJourneyPlanner()
    {
        super.pageInfo.label = RatpRoute.OD_SNCF_TRAJET.code;
        super.pageInfo.subLabel = RatpRoute.OD_SNCF_TRAJET_DETAIL.code;
        super.pageInfo.value = mainUrl;
        super.pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());

        currentUrl = decodeValue(currentUrl);
        super.listBlock.setUrl(currentUrl);

        super.filterSet.includes = null;
        super.filterSet.excludes = null;

        super.listBlock.mode = 4;
        super.setBackLink(RatpRoute.OD_SNCF_TRAJET.code,
                            RatpRoute.OD_SNCF_TRAJET.code + "/0",
                            RatpRoute.OD_SNCF_TRAJET.title);
    }

    @Override
    public final void loadPage() throws ConnectionException
    {
        if(super.arguments.length == 1) {
            String paramsUrl = super.arguments[0];
            // A single argument starting with "0x" or "https" is a journey URL from an earlier
            // page; any other single argument shows the menu when isMenuDisplay allows, and
            // otherwise continues to the place path below.
            if(!paramsUrl.startsWith("0x") && !paramsUrl.startsWith("https")) {
                if(isMenuDisplay()) {
                    resultHtml = "******************************";
                    super.applyCommands();
                    return;
                }
            } else {
                String dbUrl = decodeValue(paramsUrl);
                // Strips backslashes left by JSON-escaped hrefs and the arrival flag, the same
                // cleanup getProperty applies to the later and earlier links.
                dbUrl = dbUrl.replace("\\", "").replace("&datetime_represents=arrival", "");
                if(!isServiceUrl(dbUrl)) {
                    resultHtml = getMessage("msg.sncf.error");
                    return;
                }
                currentUrl = dbUrl;
                listBlock.setUrl(dbUrl);
                super.loadPage();
                return;
            }
        }

        String fromid;
        if((fromid = resolvePlace(true, super.arguments[0])).equals("")) {
            resultHtml = errorMessage;
        } else {
            String targetid;
            if((targetid = resolvePlace(false, super.arguments[1])).equals("")) {
                resultHtml = errorMessage;
            } else {
                String f_time;
                // The date argument, spaces removed, must be exactly four characters, day then
                // month.
                if((f_time = super.arguments[2].replace(" ", "")).length() != 4)
                    throw new ConnectionException(getMessage("msg.sncf.1"));

                // day/month input becomes a year-month-day date
                String f_date = f_time.substring(2);
                // With arguments[2] as "25 12", f_time is "2512", f_date is "12" and d_time
                // becomes the year followed by "12" then "25".
                String f_year = new DepartureDate(f_time).year;
                String d_time =
                        (new StringBuilder(String.valueOf(f_year))).append(f_date)
                        .append(f_time.substring(0, 2)).toString();
                String timeHour;
                // The hour must be two characters; "08" becomes "080000".
                if((timeHour = super.arguments[3]).length() != 2)
                    throw new ConnectionException(getMessage("msg.sncf.2"));

                timeHour += "0000";
                // Fills placeholders {0} to {3} with the two place ids, the date and the time, and
                // the result replaces the template in currentUrl.
                currentUrl = MessageFormat.format(currentUrl, new Object[]{
                    fromid, targetid, d_time, timeHour
                });
                listBlock.setUrl(currentUrl);
                super.loadPage();
            }
        }
    }

    private boolean isServiceUrl(String url)
    {
        int idx = currentUrl.indexOf("v1");
        return idx > 0 && url.startsWith(currentUrl.substring(0, idx));
    }

    private String resolvePlace(boolean startSpot, String paramStr)
    {
        // All-digit input is taken as an id already; an empty argument also matches \d* and
        // returns "", which loadPage then treats as a failed lookup.
        if(paramStr.matches("\\d*")) {
            return paramStr;
        }
        SncfInseeSearch search = new SncfInseeSearch();
        try {
            search.checkArguments(new String[]{paramStr});
            search.loadPage();
        } catch (Exception e) {
            errorMessage = getMessage("msg.sncf.error");
            return "";
        }
        search.getResult();
        places = search.places;
        // Exactly one match yields its code; zero matches skip the loop below and keep the generic
        // error message, while several produce one link per candidate.
        if(places.size() != 1) {
            StringPair2 pair;
            String error = getMessage("msg.sncf.0");
            String paramPrefix;
            String paramSuffix;
            if(startSpot) {
                paramPrefix = error.replace("%1", "de départ");
                // The link parameters keep the other three arguments, "!!"-separated, with %1 in
                // this place's slot, which each candidate's code then fills.
                paramSuffix = "%1!!" + super.arguments[1] + "!!" + super.arguments[2] + "!!" + super.arguments[3];
            } else {
                paramPrefix = error.replace("%1", "d'arrivée");
                paramSuffix = super.arguments[0] + "!!" + "%1" + "!!" + super.arguments[2] + "!!" + super.arguments[3];
            }
            super.pageInfo.subLabel = RatpRoute.OD_SNCF_TRAJET.code;
            errorMessage = getMessage("msg.sncf.error");
            for(int i = 0; i < places.size(); i++) {
                pair = (StringPair2)places.get(i);
                addLink(pair.second, paramSuffix.replace("%1", pair.first));
                getHeaders().title = "";
                errorMessage = renderState(paramPrefix);
            }
            return "";
        }
        StringPair2 pair = (StringPair2)places.get(0);

        return pair.first;
    }

    @Override
    public final String getProperty(String json)
    {
        if(listMode)
            return json;

        // Set by resolvePlace when a place could not be settled to a single code.
        if(!errorMessage.equals(""))
            return errorMessage;

        JsonScanner scanner = new JsonScanner(json);
        String key = "";
        int trame = 0;

        try {
            key = "\"fare\"";
            int resultCount = 0;
            int j = 0;
            // The number of "fare" keys is taken as the number of journeys, and the loop below
            // reads that many.
            while((j = scanner.json.indexOf(key, j)) != -1) {
                resultCount++;
                j++;
            }
            int DisplayCount = resultCount;
            for(int i = 0; i < resultCount; ++i) {
                String titre;
                if((trame = scanner.readInt("\"nb_transfers\"")) == 0) {
                    titre = " direct";
                } else {
                    titre = ". " + trame + " correspondance";
                    if(trame >= 2)
                        titre = (new StringBuilder(String.valueOf(titre))).append("s").toString();
                }
                // amount is in seconds: 5400 gives "1h30", and 3900 gives "1h5" since minutes are
                // not zero-padded.
                int amount = scanner.readInt("\"total\"");
                // As in SncfJourney, the first "arrival_date_time" is the arrival and the next one
                // stands for the departure, so the title starts with to_time.
                String from_time = scanner.readTimeHm("\"arrival_date_time\"");
                String to_time = scanner.readTimeHm("\"arrival_date_time\"");
                key = "\"name\"";
                String from_Place = scanner.readQuoted(key);
                key = "\"headsign\"";
                scanner.readValueAt(key, trame);
                key = "\"name\"";
                String to_Place = scanner.readQuoted(key);
                titre = (new StringBuilder(String.valueOf(to_time))).append(" ").append(from_Place)
                        .append(" ").append(from_time).append(" ").append(to_Place)
                        .append(titre).append(". ")
                        .append(String.valueOf(amount / 60 / 60))
                        .append("h")
                        .append(String.valueOf((amount / 60) - ((amount / 60 / 60) * 60)))
                        .toString();
                // Each journey link is the current URL plus "," and the journey index, encoded.
                String url = (new StringBuilder(String.valueOf(currentUrl))).append(",").append(String.valueOf(i)).toString();
                addLinkWithTarget(titre, encodeValue(url), "");
            }

            String next_time;
            // Swaps from= and to= through a "$$" placeholder: "from=A&to=B" becomes "from=A&$$B",
            // then "to=A&$$B", then "to=A&from=B"; a direct replace would turn both into the same
            // key.
            String back = currentUrl.replace("to=", "$$");
            back = back.replace("from=", "to=");
            back = back.replace("$$", "from=");
            addEntry("Inverser le trajet", encodeValue(back), "", RatpRoute.OD_SNCF_TRAJET.code);

            // Rewinds the scanner because the journey loop advanced it, so the "href" read next is
            // the first one after the "next" key.
            scanner.cursor = 0;
            key = "\"next\"";
            scanner.readQuoted(key);

            if(!(next_time = scanner.readQuoted("\"href\"")).equals("")) {
                int idx = currentUrl.indexOf("v1");
                String base = currentUrl.substring(0, idx);
                // Keeps this URL's part before "v1" and appends the href from its "v1" onward.
                String str = base + next_time.substring(next_time.indexOf("v1"));
                addEntry("Partir plus tard", encodeValue(str.replace("\\", "").replace("&datetime_represents=arrival", "")), "", RatpRoute.OD_SNCF_TRAJET.code);
            }
            scanner.cursor = 0;
            key = "\"prev\"";
            scanner.readQuoted(key);

            if(!(next_time = scanner.readQuoted("\"href\"")).equals("")) {
                int idx = currentUrl.indexOf("v1");
                String base = currentUrl.substring(0, idx);
                String str = base + next_time.substring(next_time.indexOf("v1"));
                addEntry("Partir plus tôt", encodeValue(str.replace("\\", "").replace("&datetime_represents=arrival", "")), "", RatpRoute.OD_SNCF_TRAJET.code);
            }
            // Any count other than 1, including 0, gets the plural "s".
            String plural = DisplayCount == 1 ? "" : "s";
            getHeaders().title = "";
            return renderWithLabels(MessageFormat.format("{0} R\u00e9sultat{1}, navigation en fin de liste", new Object[]{
                DisplayCount, plural
            }), pageState.backUrl, pageState.backText);
        } catch (JsonParseException jsonEx) {
            return "Aucun trajet trouvé";
        }
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }

}
