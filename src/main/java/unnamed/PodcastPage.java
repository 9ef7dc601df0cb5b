package unnamed;

import java.util.List;

/**
 * Podcast shows and episodes listings
 */
public final class PodcastPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    /**
     * One builder per page instance, so links add up if getResult runs more than once on the same
     * object.
     */
    private ServiceXmlBuilder pageBuilder = new ServiceXmlBuilder(Category.PODCAST.code, "list");
    private String selection = "";
    /**
     * 0 menu, 1 show list, 2 episode, 3 encoded episode; set by checkArguments.
     */
    private int mode = 0;

    public PodcastPage() {
        pageInfo.label = Category.PODCAST.code;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        listBlock.encoding = "utf-8";
    }

    /**
     * Load podcasts for specific show
     *
     * @return podcast links page
     */
    private String loadPodcasts() {
        // A mode 1 query has no dot, so it is passed whole as one argument.
        String[] params = new String[]{selection};
        try {
            CommandLineArgs cmdArgs = new CommandLineArgs(params);
            SearchResultBuilder contentReader = cmdArgs.source;
            // update page title
            pageBuilder.title = contentReader.getRequest().getValue();
            // update page contents
            List cachedValues = contentReader.getConfig().getUrls();
            for (int j = 0; j < cachedValues.size(); j += 2) {
                int value = j / 2;
                String id = (String) cachedValues.get(j + 1);
                pageBuilder.addLink(id, selection, String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageBuilder.buildMobileXml(Category.PODCAST.code + "/blank", "Retour " + Category.PODCAST.label);
    }

    private String loadEpisode() {
        String page = "";
        // For example "pc1.5" gives ["pc1", "5"]: the source and the entry index.
        String[] params = selection.split("\\.");
        try {
            CommandLineArgs cmdArgs = new CommandLineArgs(params);
            // select media search page generator
            SearchResultBuilder contentReader = cmdArgs.source;
            // set display mode
            contentReader.setDisplayMode("m");
            // pass request parameters
            contentReader.arguments = params;
            contentReader.checkArguments(params);
            contentReader.getRequest();
            // build episode page
            contentReader.loadPage();
            page = contentReader.getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }

    private String loadEncodedEpisode() {
        String page = "";
        try {
            // A query with no dot has no second part, and ends on an empty page.
            String[] params = selection.split("\\.");
            // decode second parameter
            UrlCodec codec = new UrlCodec();
            params[1] = codec.decodeText(params[1]);
            CommandLineArgs cmdArgs = new CommandLineArgs(params);
            // select media search page generator
            SearchResultBuilder contentReader = cmdArgs.source;
            // set display mode
            contentReader.setDisplayMode("m");
            // pass request parameters
            contentReader.arguments = cmdArgs.values;
            contentReader.checkArguments(cmdArgs.values);
            contentReader.getRequest();
            // build episode page
            contentReader.loadPage();
            page = contentReader.getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return page;
    }

    @Override
    public final String getResult() {
        // Modes other than 1 to 3 fall through to the menu.
        if (mode == 1) {
            return loadPodcasts();
        }
        else if (mode == 2) {
            return loadEpisode();
        }
        else if (mode == 3) {
            return loadEncodedEpisode();
        }
        else {
            return buildContent();
        }
    }

    @Override
    public final String buildContent() {
        // set page title
        pageBuilder.title = Category.PODCAST.label;
        // build menu items
        for (Portal portal : Portal.values()) {
            // show podcast sources only
            if (portal.hasFlagM() && portal.url.startsWith("pc")) {
                if (portal.sourceId.equals("podcast")) {
                    pageBuilder.addLink(portal.code, Category.PODCAST.code, portal.url);
                } else {
                    pageBuilder.addLink(portal.code, portal.url, "0");
                }
            }
        }
        return pageBuilder.buildMobileXml(Category.ACCUEIL.code + "/0", "Retour Menu");
    }

    @Override
    public final void checkArguments(String[] args) {
        if (args.length > 0) {
            // select mode from query shape
            String value = args[0];
            // Test order matters: a "pc" value without a dot is mode 1 at any length; otherwise
            // longer than 10 is mode 3, even without a dot.
            if (value.startsWith("pc") && value.indexOf(".") == -1) {
                selection = args[0];
                mode = 1;
            } else if (args[0].length() > 10) {
                selection = args[0];
                mode = 3;
            } else if (args[0].length() < 7 && args[0].indexOf(".") != -1) {
                selection = args[0];
                mode = 2;
            } else {
                // Values of 7 to 10 characters, and shorter ones with no dot, return to the menu
                // but keep the previous selection.
                mode = 0;
            }
        }
        super.checkArguments(args);
    }
}
