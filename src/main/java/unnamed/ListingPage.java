/*
 * Builds mobile list pages of content sources for one category, and of the result links of a
 * chosen source. The four-argument constructor fixes the page id, title, category tag and footer
 * label. checkArguments stores an accepted first argument as the selection, and getResult branches
 * on it: with no selection, buildContent lists matching Portal entries. With one, the
 * SearchResultBuilder picked by CommandLineArgs is loaded in mode "m" and its URL list becomes
 * numbered links. Several subclasses override getResult to use buildSources instead of
 * parseResponse.
 */
package unnamed;

import java.util.List;

/**
 * Multiple source selection and content retrieval
 */
public class ListingPage extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    /**
     * Empty means the source list is shown; a rejected or missing argument leaves the previous
     * value in place.
     */
    private String selection = "";
    private String pageId = "";
    private String title = "";
    private String footerLabel = "";
    // tag used to select page contents
    private String category = "";

    public ListingPage() {
        // nothing to do here
    }

    /**
     * id feeds pageId and pageInfo.label, cat is matched against Portal.tag in buildContent, and
     * footer labels the back link of buildSources.
     */
    public ListingPage(String id, String title, String cat, String footer) {
        pageId = id;
        this.title = title;
        this.footerLabel = footer;
        category = cat;
        pageInfo.label = id;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        listBlock.encoding = "utf-8";
    }


    /**
     * getUrls is read as pairs whose second element is the label, and the pair number is the link
     * parameter: six entries give labels at 1, 3 and 5 with parameters 0, 1 and 2. An exception is
     * printed and the page is still built with the links added before it.
     */
    public String parseResponse(String response) {
        boolean debug = false;
        if (debug) {
            System.out.println("list pages id " + pageId);
        }
        ServiceXmlBuilder builder = new ServiceXmlBuilder(pageId, "list");
        String[] parameters = new String[]{response};
        String refValue;
        try {
            CommandLineArgs cmdArgs = new CommandLineArgs(parameters);
            SearchResultBuilder contentReader = cmdArgs.source;
            contentReader.setDisplayMode("m");
            contentReader.getRequest();
            contentReader.loadPage();
            refValue = contentReader.getRequest().getValue();
            builder.title = refValue;
            List cachedValues = contentReader.getConfig().getUrls();
            for (int j = 0; j < cachedValues.size(); j += 2) {
                int value = j / 2;
                String label = (String) cachedValues.get(j + 1);
                // Ampersands are removed from labels here; buildSources keeps them.
                label = label.replace("&", "");
                builder.addLink(label, response, String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw selection is also set as the page's extra HTML.
        builder.extraHtml = response;
        return builder.buildPageXml();
    }

    /**
     * Record the request and set the page text
     */
    @Override
    public final void loadPage() {
        // Statistics are saved on each load; the page text itself is fixed.
        saveStats();
        resultHtml = "Mobile interface Localisateur";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

    /**
     * Extract single allowed parameter
     *
     * @param args request parameters
     */
    @Override
    public void checkArguments(String[] args) {
        if (args.length > 0) {
            // accept 3 or 4 character codes and "prgtv"
            if (args[0].length() == 3 || args[0].length() == 4 || args[0].equals("prgtv")) {
                selection = args[0];
            }
        }
        // call parent routine
        super.checkArguments(args);
    }

    /**
     * Request execution wrapper
     *
     * @return page content
     */
    @Override
    public String getResult() {
        boolean debug = false;
        if (debug) System.out.println("response text " + (selection));
        // display page content
        if (selection.equals("")) {
            // test selection and display source list or results
            return buildContent();
        } else {
            // This base path ends in buildPageXml, not buildMobileXml.
            return parseResponse(selection);
        }
    }

    /**
     * Display selection mode
     *
     * @return has no selection
     */
    public final boolean hasNoSelection() {
        return selection.equals("");
    }

    /**
     * Build list page
     *
     * @return source links list
     */
    public String buildContent() {
        boolean debug = false;
        if (debug)
            System.out.println("build categories " + (this.pageId) + " " + title + " " + category);
        ServiceXmlBuilder builder = new ServiceXmlBuilder(this.pageId, "list");
        // set page title
        builder.title = title;
        // iterate source catalog
        for (Portal portal : Portal.values()) {
            // show selected category sources having a code
            if (portal.hasFlagM() && portal.tag.equals(category) && !portal.code.equals("")) {
                if (debug) {
                    System.out.println(portal.url + " " + portal.sourceId + " " + portal.searchUrl);
                }
                // A source with no search URL links straight to its url with parameter 0;
                // otherwise the link returns to this page with the portal url as parameter.
                if (portal.searchUrl.equals("")) {
                    builder.addLink(portal.code, portal.url, "0");
                } else {
                    builder.addLink(portal.code, pageId, portal.url);
                }
            }
        }
        // The footer links back to the home category, index 0.
        return builder.buildMobileXml(Category.ACCUEIL.code + "/0", "Retour Menu");
    }

    /**
     * Build response page
     *
     * @return links page for the selected source
     */
    public final String buildSources() {
        boolean debug = false;
        if (debug) {
            System.out.println("build sources " + selection);
        }
        // Same flow as parseResponse, but labels keep ampersands, no extra HTML is set and the
        // footer points to this page's blank view with footerLabel.
        ServiceXmlBuilder builder = new ServiceXmlBuilder(pageId, "list");
        String[] parameters = new String[]{selection};
        String refValue;
        try {
            CommandLineArgs cmdArgs = new CommandLineArgs(parameters);
            SearchResultBuilder contentReader = cmdArgs.source;
            contentReader.setDisplayMode("m");
            contentReader.getRequest();
            contentReader.loadPage();
            refValue = contentReader.getRequest().getValue();
            builder.title = refValue;
            List cachedValues = contentReader.getConfig().getUrls();
            // build response links
            for (int j = 0; j < cachedValues.size(); j += 2) {
                int value = j / 2;
                String id = (String) cachedValues.get(j + 1);
                builder.addLink(id, selection, String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.buildMobileXml(pageId + "/blank", footerLabel);
    }
}
