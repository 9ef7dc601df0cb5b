/*
 * Searches a people directory by two name arguments and shows each matching person as name,
 * address and phone links. checkArguments normalises the two names. When the second name carries a
 * page suffix, it points the list URL at that result page before the base class runs. getProperty
 * scans the JSON response record by record, keeps records whose type matches getPersonType, and
 * adds a next-page entry after a full page of 20. The constructor labels the page from
 * getSearchParser and then applies SourceConfigParser; a failure there is only printed.
 */
package unnamed;

public class PersonSearch extends BasePage2 {

    private static final long serialVersionUID = 1L;

    /**
     * %1 and %2 take the two name arguments and %3 the page number, matching the order of
     * placeholders.
     */
    private String searchUrl = "https://annuaire.118712.fr/?s=%1+%2&jumpPage=%3";
    private String[] placeholders = { "%1", "%2", "%3" };

    public PersonSearch() {
        super.pageInfo.label = getSearchParser().code;
        super.pageInfo.subLabel = getSearchParser().code + "d";
        super.pageInfo.value = getSearchParser().title;
        super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());

        listBlock.setUrl(searchUrl);
        listBlock.setParams(placeholders);
        listBlock.mode = 0;
        listBlock.sourceId = "4";

        // Config read under the page label fills pageInfo, listBlock and the filters; on any
        // exception the stack trace is printed and construction carries on.
        try {
            SourceConfigParser configParser = new SourceConfigParser(super.pageInfo.getLabel());
            configParser.parseConfig(pageInfo, listBlock, filterSet,
                    blockFilter, itemFilter, categoryFilter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Record type kept by getProperty, compared ignoring case.
     */
    public String getPersonType() {
        return "person";
    }

    /**
     * Source whose code and title label the page and whose code tags the next-page entry; it is
     * called from the constructor.
     */
    public ParticulierSource getSearchParser() {
        return ParticulierSource.PAR118712;
    }

    @Override
    public final String getProperty(final String data) {
        String nextArg;
        String listResult = "";
        String result = data;
        // In list mode the fetched data is returned unchanged; otherwise it is parsed as JSON.
        if (!listMode) {
            // processing json result
            JsonScanner scanner = new JsonScanner(result);
            boolean keepRunning = true;
            int personCount = 0;
            while (keepRunning) {
                String name = null;
                String type = null;
                String street = null;
                String loc = null;
                String city = null;
                String phone = null;

                try {
                    // Fields are read in sequence from the scanner's position, so each record is
                    // taken as name, type, street, loc, zipcode, then number.
                    name = scanner.readQuoted("\"name\":");
                    type = scanner.readQuoted("\"type\":");
                    street = scanner.readQuoted("\"street\"");
                    loc = scanner.readQuoted("\"loc\"");
                    city = scanner.readQuoted("\"zipcode\"");
                    phone = scanner.readQuoted("\"number\"");
                    // An empty name, phone or address part ends the scan; type is not checked
                    // here, so an empty type only fails the match below.
                    if (name.equals("") || phone.equals("") || street.equals("") || loc.equals("") || city.equals("")) {
                        keepRunning = false;
                    } else {
                        // Records of another type, or whose number is "phoneRef", are skipped
                        // while the scan goes on.
                        if (type.equalsIgnoreCase(getPersonType()) && !phone.equals("phoneRef")) {
                            String address = street + ", " + city + ", " + loc;
                            // Each person adds three links, all with target "*".
                            addLink(name, "*");
                            addLink(address, "*");
                            addLink(phone, "*");
                            personCount++;
                        }
                    }
                } catch (JsonParseException ex) {
                    // ignore
                    keepRunning = false;
                }
            }

            if (personCount != 0) {
                // The fetched page number, 0 when the query has none, which is page 1.
                nextArg = String.valueOf(Math.max(extractIntParam("jumpPage="), 1) + 1);
                System.out.println(personCount);
                // Exactly 20 matches is taken as a full page, so a link to the next page is
                // offered, built as "first!!second!!" and the next page number.
                if (personCount == 20) {
                    // add link for the next page result
                    addEntry("Plus de résultats", arguments[0] + "!!" + arguments[1] + "!!" + nextArg,
                            "",
                            getSearchParser().code);
                }
                // e.g. 1 result gives "résultat" and 2 or more give "résultats"; the header ends
                // with both name arguments.
                String plural = personCount >= 2 ? "s" : "";
                listResult = renderState("" + personCount + " résultat" + plural + " pour " + arguments[0] + ", " + arguments[1]);
            } else {
                // No person found: fall back to the link filter's HTML and switch off the text
                // filter.
                listResult = linkFilter.html;
                textFilter.list = null;
                textFilter.enabled = false;
            }
        } else {
            listResult = result;
        }
        return listResult;
    }

    @Override
    public final void checkArguments(final String[] args) {

        // With two or more arguments, '+' and encoded apostrophes in both names become '-', e.g.
        // "de+la" becomes "de-la".
        if (args.length >= 2) {
            args[0] = args[0].replace("+", "-").replace("%27", "-");
            args[1] = args[1].replace("+", "-").replace("%27", "-");
            // pagination: can be +-p+0 or --p-0
            String key = "+-p+";
            // The '+' form is tried first, then the '-' form; since '+' was already replaced
            // above, only "--p-" can still match.
            int index = args[1].indexOf(key);
            if (index == -1) {
                key = "--p-";
                index = args[1].indexOf(key);
            }
            if (index != -1) {
                // Everything after the key must parse as an integer or this throws; the requested
                // page is one more, e.g. "--p-0" asks for jumpPage=1.
                int currentPage = Integer.valueOf(args[1].substring(index + key.length()));
                currentPage++;
                // Only %3 is replaced here; %1 and %2 stay in the URL.
                String pageUrl = searchUrl.replace("%3", Integer.toString(currentPage));
                // Cuts the suffix, leaving only the name part.
                args[1] = args[1].substring(0, index);
                listBlock.setUrl(pageUrl);
                // Returns early so the base call at the end does not run a second time.
                super.checkArguments(args);
                return;
            }
        } else {
            if (!isMenuDisplay()) {
                // Fewer than two arguments: outside menu display the list block switches mode
                // before the base call.
                listBlock.mode = 2;
            }
        }
        super.checkArguments(args);
    }

    @Override
    public final boolean isPaging() {
        return true;
    }

    @Override
    public final boolean isCaching() {
        return false;
    }
}
