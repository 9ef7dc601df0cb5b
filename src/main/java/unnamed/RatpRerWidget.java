/*
 * Page widget for a RER line. The constructor sets the page labels, the list url and the content
 * filters, and checkArguments switches the url to the chosen line. getProperty turns the fetched
 * line content into a title plus one link per selectable stop option. Markup is kept and caching
 * is on.
 */
package unnamed;

import java.util.List;

public final class RatpRerWidget extends BasePage2 {
    private static final long serialVersionUID = 1L;
    private String rerUrlPrefix = "http://services.ratp.fr/horaires/fr/ratp/rer/choix-arret-direction/R";
    private String lineCode = "A";
    /**
     * Its include and exclude markers are copied into filterSet by the constructor.
     */
    private ContentExtractor stopParser = new ContentExtractor(new String[]{"alt=\"Ligne"}, new String[]{"</select>"});

    public RatpRerWidget() {
        this.pageInfo.label = RatpRoute.RERRATP.code;
        this.pageInfo.subLabel = RatpRoute.RERRATP_DETAIL.code;
        this.pageInfo.value = RatpRoute.BUSRATP.title;
        this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        this.listBlock.setUrl(this.rerUrlPrefix);
        this.filterSet.includes = this.stopParser.getIncludes();
        this.filterSet.excludes = this.stopParser.getExcludes();
    }

    //redefine the url of the RER
    @Override
    public final void checkArguments(String[] arguments) {
        // With any other argument count, the url stays the bare prefix set by the constructor.
        if (arguments.length == 1) {
            //a single argument is the line code
            this.lineCode = arguments[0].toUpperCase().trim();
            // The normalized code is written back so that super.checkArguments sees the same
            // value; for example " a " becomes "A".
            arguments[0] = this.lineCode;

            this.listBlock.setUrl(this.rerUrlPrefix + this.lineCode);
        }

        super.checkArguments(arguments);
    }

    @Override
    public final String getProperty(String lineCode) {
        // The parameter holds the page content, not a code. The text up to the second closing span
        // must split on "/" into exactly two parts, otherwise the error page is returned.
        int spanOneIndex = lineCode.indexOf("</span>");
        if (spanOneIndex == -1)
            return buildContentError();

        int spanTwoIndex = lineCode.indexOf("</span>", spanOneIndex + 5);
        if (spanTwoIndex == -1)
            return buildContentError();

        String destinationHtml = lineCode.substring(0, spanTwoIndex).trim();

        destinationHtml = destinationHtml.replace("</span><span>", " - ");

        String[] subtitles = destinationHtml.split("/");
        if (subtitles.length != 2)
            return buildContentError();

        String destination = (subtitles[0]).trim();
        String nextDestination = (subtitles[1]).trim();

        //Add sub pages
        List optionLinks = new HtmlPageParser(lineCode).extractOptions();
        this.linkFilter.title = "";
        for (int pageIndex = 0; pageIndex < optionLinks.size(); pageIndex++) {
            // Each option pair adds a link labelled with its second value. The link target is "R",
            // then the line, then its first value with spaces turned into plus signs, then a
            // slash.
            addLink(((StringPair) optionLinks.get(pageIndex)).second, "R" + this.lineCode + "/" + ((StringPair) optionLinks.get(pageIndex)).first.replace(" ", "+") + "/");
        }

        return renderState("Ligne " + this.lineCode + " " + destination + " - " + nextDestination);
    }

    /**
     * Clears the text list and the link title before building the error page for the error.ratp
     * key.
     */
    private String buildContentError() {
        this.textFilter.list = null;
        this.linkFilter.title = "";
        return buildErrorPage("error.ratp");
    }

    @Override
    public final boolean keepMarkup() {
        return true;
    }

    @Override
    public final boolean isCaching() {
        return true;
    }
}
