/*
 * Runs a two-term directory search and renders its results as a paged list. checkArguments
 * normalises the two terms, turns any page number into a "&page=" suffix on searchUrl and updates
 * the list URL before passing the arguments to the base class. getProperty then extracts result
 * links, adds a counter entry and next or prior page links built from the stored arguments. It
 * renders a heading that names both terms.
 */
package unnamed;

import java.util.ArrayList;

public class Par118218SearchPage extends BasePage2 {

    private static final long serialVersionUID = 1L;

    private String siteName;
    private String searchUrl;
    private String[] urlArgs;
    private UrlFilters resultParser;

    public Par118218SearchPage() {
        this.siteName = ParticulierSource.PAR118218.title;
        // The %1 and %2 placeholders, listed in urlArgs, take the first and second argument.
        this.searchUrl = "http://www.118218.fr/recherche?geo_id=&distance=&category=&who=%1&where=%2&offset=0";
        this.urlArgs = new String[]{"%1", "%2"};
        this.resultParser = new UrlFilters(new String[]{"<h2>", "<address>", "<p class=\"telephone", "<p class=\"description"}, new String[]{"</a>", "</address>", "</p>"});
        pageInfo.label = ParticulierSource.PAR118218.code;
        pageInfo.subLabel = ParticulierSource.PAR118218.code;
        pageInfo.value = this.siteName;
        pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());

        this.listBlock.setUrl(this.searchUrl);
        this.listBlock.setParams(this.urlArgs);
        // Mode 0 is the default; checkArguments switches to 2 when fewer than two arguments
        // arrive.
        this.listBlock.mode = 0;
        this.listBlock.sourceId = "4";
        // Copies each filter part from resultParser; getProperty itself parses with resultParser
        // directly.
        this.categoryFilter.excludes = this.resultParser.getExcludes();
        this.categoryFilter.includes = this.resultParser.getIncludes();
        this.categoryFilter.files = this.resultParser.getFiles();
        this.categoryFilter.otherExcludes = this.resultParser.getOtherExcludes();
    }

    @Override
    public final String getProperty(String html) {
        HtmlPageParser parser = new HtmlPageParser(html, this.resultParser, this.searchUrl);
        parser.sawEpisode = true;
        ArrayList<Item> itemList = parser.extractLinks();
        String QUANTITY_TOKEN = "<span id=\"SEL-compteur";
        int startQuantityIdx = html.indexOf(QUANTITY_TOKEN);
        if (startQuantityIdx != -1) {
            int endQuantityIdx = html.indexOf("</span>", startQuantityIdx);
            if (endQuantityIdx != -1) {
                // The counter substring runs from the start of the span token up to but not
                // including "</span>", so it keeps the opening markup.
                String quantity = html.substring(startQuantityIdx, endQuantityIdx);
                addLink(quantity + "#*", "*");
            }
        }

        for (int i = 0; i < itemList.size(); ++i) {
            Item link = itemList.get(i);
            String url = link.logo;
            String title = link.label;
            // Every result title ends up as "*", whatever label was parsed.
            if (!title.equals("*")) {
                title = "*";
            }
            String target = link.getVerifiedMarker();
            addLinkWithTarget(url, title, target);
        }
        // Page links are built from the two terms and a page number. For example, terms "pizza"
        // and "lyon" on page 2 give next "pizza!!lyon!!3" and prior "pizza!!lyon!!1".
        String hint = this.arguments[0] + "!!" + this.arguments[1] + "!!";
        int pageIndex = extractIntParam("page=");
        if (pageIndex == 0) {
            pageIndex = 1;
        }
        // A further page is offered only when the HTML contains ">Suivant<"; a prior page is
        // offered only from page 2 on.
        boolean notLast = html.indexOf(">Suivant<") != -1;
        if (pageIndex == 1) {
            if (notLast) {
                super.addNextPage(hint + (pageIndex + 1));
            }
        } else {
            if (notLast) {
                super.addNextPage(hint + (pageIndex + 1));
            }
            super.addPriorPage(hint + (pageIndex - 1));
        }
        int size = itemList.size();
        // With no results, the list's stock HTML is returned unrendered and the text filter is
        // switched off.
        if (size == 0) {
            String emptyHtml = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
            return emptyHtml;
        }
        return renderState("Votre recherche 118218.FR : " + this.arguments[0] + ", " + this.arguments[1]);
    }

    @Override
    public final void checkArguments(String[] args) {
        if (args.length >= 2) {
            // Plus signs and %27 sequences become hyphens, so "la+poste" becomes "la-poste".
            args[0] = args[0].replace("+", "-").replace("%27", "-");
            args[1] = args[1].replace("+", "-").replace("%27", "-");
            String paginationToken = "+-p+";
            int pageIndex = args[1].indexOf(paginationToken);
            if (pageIndex == -1) {
                paginationToken = "--p-";
                pageIndex = args[1].indexOf(paginationToken);
            }
            // A page marker in the second term, such as "lyon--p-2", sets page 3 on the URL and
            // trims the term to "lyon". A non-numeric suffix throws NumberFormatException.
            if (pageIndex != -1) {
                int pageNumber = Integer.valueOf(args[1].substring(pageIndex + paginationToken.length())).intValue();
                pageNumber++;
                // searchUrl is appended to rather than rebuilt, so each call on one instance adds
                // another page parameter.
                this.searchUrl += "&page=" + pageNumber;
                args[1] = args[1].substring(0, pageIndex);
                this.listBlock.setUrl(this.searchUrl);
                super.checkArguments(args);
                return;
            }
            // A third argument is used as the page number unchanged, without the increment.
            if (args.length == 3) {
                int pageNumber = Integer.valueOf(args[2]).intValue();
                this.searchUrl += "&page=" + pageNumber;
                this.listBlock.setUrl(this.searchUrl);
            }
        } else {
            this.listBlock.mode = 2;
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
