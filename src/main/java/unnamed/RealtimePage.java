/*
 * Builds a one-line next-bus text from two JSON responses for the stop given in the arguments. The
 * constructor sets the list URL, decoded from an encoded string, and three placeholder parameters.
 * loadPage fetches twice, the second time with the third argument set to "R". It joins both parsed
 * answers after the bus number.
 */
package unnamed;

public final class RealtimePage extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    private String encodedText = "0xE11F315F745D6486EA1B260C7384B9D7A71B26447395AA84E01D264C6298A985EF1DEC553442B8CAE10021546D88B886EB10300E2654648CBBCAE212";
    private UrlCodec decoder = new UrlCodec();

    public RealtimePage() {
        pageInfo.label = Category.RATPTEMPSREEL.code;
        listBlock.setUrl(decoder.decodeText(encodedText));
        String[] params = new String[]{"%1", "%2", "%3"};
        listBlock.setParams(params);
        listBlock.mode = 3;
        listBlock.encoding = "utf-8";
        filterSet.includes = null;
        filterSet.excludes = null;
    }


    @Override
    public final String getProperty(String property) {
        // Returns the property name itself, not a stored value.
        return property;
    }


    /**
     * Parse stop response
     *
     * @param response JSON response text
     * @return next bus destination and time
     */
    private static String parseResponse(String response) {
        // The quoted message is read first: "5 mn" becomes "5 minutes" and "1 mn" becomes "1
        // minute". An empty message yields "" with no destination. If parsing fails, whatever was
        // read so far is still joined as time, destination.
        JsonScanner scanner = new JsonScanner(response);
        String time = "";
        String destination = "";
        try {
            time = scanner.readQuoted("\"message\"");
            time = time.trim();
            // test for no bus situation
            if (time.equals("")) {
                return "";
            }
            // singular or plural minutes
            if (time.startsWith("0 ") || time.startsWith("1 ")) {
                time = time.replace(" mn", " minute");
            } else {
                time = time.replace(" mn", " minutes");
            }
            destination = scanner.readQuoted("\"destination\"");
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return time + ", " + destination;
    }

    /**
     * Fetch next bus times
     */
    @Override
    public final void loadPage() {
        saveStats();
        String result;
        // first request
        PageFetcher fetcher = new PageFetcher();
        fetcher.sourceParameter = source;

        fetcher.process(listBlock.getUrl(), getProxyUrl(), listBlock.sourceId, listBlock.params, arguments, listBlock.encoding);
        result = fetcher.result;
        result = "Bus " + arguments[0] + ", " + parseResponse(result);
        // second request with "R" as third argument
        String url = getPageUrl();
        // Needs at least three arguments: the first is shown as the bus number and the third is
        // replaced by "R".
        arguments[2] = "R";
        fetcher.process(url, getProxyUrl(), listBlock.sourceId, listBlock.params, arguments, listBlock.encoding);
        result += ", " + parseResponse(fetcher.result);
        resultHtml = result;
    }

    @Override
    protected final String footerHelp() {
        // No help text in the footer.
        return "";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
