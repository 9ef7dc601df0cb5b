/*
 * Press page with three views chosen through mode by checkArguments. Mode 0 lists seven section
 * labels whose links carry indexes 0 to 6. Such an index sets mode 1, which lists news sources
 * whose sourceId matches that section label. A four-character argument sets mode 2 and is handed
 * to the inherited parseResponse. All views write into one ServiceXmlBuilder field.
 */
package unnamed;

/**
 * Press sections and articles listings
 */
public final class PressPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;
    private ServiceXmlBuilder pageBuilder = new ServiceXmlBuilder(Category.PRESSE.code, "list");
    /**
     * Holds the last parsed number, even one outside 0 to 6; it stays -1 until a number is parsed.
     */
    private int sectionIndex = -1;
    private String selection = "";
    private int mode = 0;

    public PressPage() {
        super(Category.PRESSE.code, Category.PRESSE.label, "news", Category.PRESSE.label);
        pageInfo.label = Category.PRESSE.code;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        listBlock.encoding = "utf-8";
    }

    /**
     * Return web page content according to selection mode
     *
     * @return page content
     */
    @Override
    public final String getResult() {
        // display page content
        if (mode == 2) {
            return parseResponse(selection);
        } else if (mode == 1) {
            // build articles page
            String section = Category.labels[sectionIndex];
            pageBuilder.title = section;
            String category = Category.labels[sectionIndex];
            for (Portal portal : Portal.values()) {
                // show news sources of the selected section
                if (portal.hasFlagH() && portal.tag.equals("news")) {
                    // Only sources whose sourceId equals the section label are kept; their links
                    // return to the press page with the source url.
                    if (portal.sourceId.equals(category)) {
                        pageBuilder.addLink(portal.code, Category.PRESSE.code, portal.url);
                    }
                }
            }
            return pageBuilder.buildMobileXml(Category.PRESSE.code + "/blank", "Retour " + Category.PRESSE.label);

        } else {
            return buildContent();
        }
    }


    /**
     * Build list page
     *
     * @return section links list
     */
    @Override
    public final String buildContent() {
        // set page title
        pageBuilder.title = Category.PRESSE.label;
        // index and j advance together, so link parameters 0 to 6 match the range accepted in
        // checkArguments.
        for (int index = 0, j = 0, k = 7; j < k; j++) {
            pageBuilder.addLink(Category.labels[j], Category.PRESSE.code, String.valueOf(index++));
        }
        return pageBuilder.buildMobileXml(Category.ACCUEIL.code + "/0", "Retour Menu");
    }

    /**
     * Extract single allowed parameter
     *
     * @param args request parameters
     */
    @Override
    public final void checkArguments(String[] args) {
        if (args.length > 0) {
            // Length is tested first, so "0012" becomes a mode 2 selection, not a section.
            if (args[0].length() == 4) {
                selection = args[0];
                mode = 2;
            } else {
                try {
                    sectionIndex = Integer.parseInt(args[0]);
                    // test section index
                    if (sectionIndex >= 0 && sectionIndex < 7) {
                        mode = 1;
                    }
                } catch (Exception e) {
                    mode = 0;
                }
            }
        }
        // call parent routine
        super.checkArguments(args);
    }

}
