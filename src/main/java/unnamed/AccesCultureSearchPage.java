/*
 * Configures a page that lists cultural events from twelve regional search URLs and turns one JSON
 * listing into French HTML text for a single audio-described show. The constructor fills the
 * inherited page, filter and list settings. checkArguments then reads a "region,number" argument
 * to pick the region URL and the show number. getProperty walks the JSON fields, restarts its
 * output at each title, and returns once the requested audio-described show has been read. The two
 * methods share monthIndex and the region URL held in listBlock.
 */
package unnamed;

import java.util.Arrays;

public final class AccesCultureSearchPage extends BasePage2 implements ProviderInfo {

    private static final long serialVersionUID = 1L;

    private String pageTitle;
    private String currentUrl;
    /**
     * Alternating pairs: entry 2i is a region's search URL and entry 2i+1 is its label, so region
     * index i in checkArguments reads both entries of pair i.
     */
    private String[] regions;
    /**
     * Pairs of a literal backslash-u escape as text, followed by the character that replaces it;
     * the tags are handed to itemFilter.
     */
    private TagList accentReplacements;
    /**
     * Zero-based number of the audio-described show that getProperty returns; only checkArguments
     * changes it.
     */
    private int monthIndex;

    public AccesCultureSearchPage() {
        super();
        // The trailing newline is trimmed off again in checkArguments before the region label is
        // appended.
        pageTitle = CultureSource.ACCESCULTURE_DETAIL.title + "\n";
        currentUrl = "";
        regions =
        new String[]{"http://saison.accesculture.org/search/search.php?region=3&month=0&genre=0", "Auvergne-Rhône-Alpes",
                     "http://saison.accesculture.org/search/search.php?region=5&month=0&genre=0", "Bourgogne-Franche-Comté",
                     "http://saison.accesculture.org/search/search.php?region=6&month=0&genre=0", "Bretagne",
                     "http://saison.accesculture.org/search/search.php?region=7&month=0&genre=0", "Centre-Val de Loire",
                     "http://saison.accesculture.org/search/search.php?region=1&month=0&genre=0", "Grand Est",
                     "http://saison.accesculture.org/search/search.php?region=10&month=0&genre=0", "Hauts-de-France",
                     "http://saison.accesculture.org/search/search.php?region=8&month=0&genre=0", "Ile-de-France",
                     "http://saison.accesculture.org/search/search.php?region=4&month=0&genre=0", "Normandie",
                     "http://saison.accesculture.org/search/search.php?region=2&month=0&genre=0", "Nouvelle Aquitaine",
                     "http://saison.accesculture.org/search/search.php?region=9&month=0&genre=0", "Occitanie",
                     "http://saison.accesculture.org/search/search.php?region=11&month=0&genre=0", "Pays de la Loire",
                     "http://saison.accesculture.org/search/search.php?region=12&month=0&genre=0", "Provence-Alpes-Côte d'Azur"};
        accentReplacements = new TagList(new String[]{"\\u00e8", "è", "\\u00fb", "û", "\\u00ef", "ï", "\\u00ab", "\"", "\\u00bb", "\"", "\\u00f9", "ù",
                                                      "\\u00ce", "î", "\\u00e0", "à", "\\u00f4", "ô", "\\u2019", "'", "\\u0153", "œ",
                                                      "\\u00ea", "ê", "\\u00c9", "é", "\\u00e9", "é", "\\u20ac", " euros "});
        monthIndex = 0;
        pageInfo.label = CultureSource.ACCESCULTURE.code;
        pageInfo.value = pageTitle;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        listBlock.setUrl(currentUrl);
        textFilter.enabled = true;
        listBlock.urls = Arrays.asList(regions);
        itemFilter.tags = accentReplacements.tags;
        filterSet.includes = null;
        filterSet.excludes = null;
        setState(pageInfo);
        pageState.url = "";
    }

    @Override
    public final void checkArguments(String[] parameters) {
        if (parameters.length > 0) {
            String[] args = parameters[0].split(",");
            // Example: "2,1" gives index 2 and monthIndex 1, so the label is regions[5] "Bretagne"
            // and the URL is regions[4]. An argument without a comma, or with non-numeric parts,
            // throws here.
            int index = Integer.valueOf(args[0]);
            monthIndex = Integer.valueOf(args[1]);
            pageInfo.setValue(pageTitle.trim() + ", " + regions[index * 2 + 1] + "\n", isAnchorDisplay());
            // Only indexes 0 to 11 have a URL pair, so only those change listBlock's URL.
            if (index < regions.length / 2) {
                currentUrl = regions[index * 2];
                listBlock.setUrl(currentUrl);
            }
        }
    }

    @Override
    public final String getProperty(String key) {
        // The key is scanned as JSON text, not looked up as a property name.
        JsonScanner scanner = new JsonScanner(key);
        // audioDescribed marks whether the current title was tagged for audio description.
        // propValue collects the text since the last title. showCount counts distinct
        // audio-described titles, and temp holds the last title counted.
        boolean audioDescribed = true;
        String propValue = "";
        int showCount = 0;
        String title = "";
        String temp = "";
        try {
            for (JsonField field = scanner.next(); field != null; field = scanner.next()) {
                String name = field.key;
                String value = field.value;
                // A field is kept if it is file_public, or if its value is longer than 4
                // characters and its key does not start with any listed prefix. Example: zip
                // "75001" is kept (and its label is blanked below), but city "Lyon" is dropped for
                // being too short.
                if (name.equals("file_public")
                    || !value.equals("") && (value.length() > 4 && (!name.startsWith("file") && !name.startsWith("image")))
                       && (!(name.startsWith("url") || name.startsWith("icon") || name.startsWith("program")
                             || name.startsWith("home") || name.startsWith("theater")
                             || name.startsWith("perform") || name.startsWith("user")))) {
                    // Known keys get French captions; any other kept key is printed with its raw
                    // name as the label.
                    if (name.equals("director")) {
                        name = "De ";
                    } else if (name.equals("setDesigner")) {
                        name = "Mise en scène ";
                    } else if (name.equals("setDesigner")) {
                        name = "Mise en scène ";
                    } else if (name.equals("conductor")) {
                        name = "Direction musicale";
                    } else if (name.equals("sponsor")) {
                        name = "Avec le soutien de ";
                    } else if (name.equals("description")) {
                        name = "<h2>Présentation</h2>";
                        value = "<p>" + value + "</p>";
                    } else if (name.equals("reservationContacts")) {
                        name = "<h2>Contact :</h2>";
                        // Only the contact heading is printed; the value itself is dropped.
                        value = "";
                    } else if (name.equals("price")) {
                        name = "<h2>Tarif :</h2>";
                    } else if (name.equals("street")) {
                        name = "<h2>Addresse :</h2>";
                    } else if (name.equals("email") || name.equals("phone")
                               || name.equals("zip") || name.equals("city")
                               || name.equals("text") || name.equals("duration_string")) {
                        // These values are printed without a label.
                        name = "";
                    } else if (name.equals("file_public")) {
                        // stop once the requested audio-described show has been collected
                        if (audioDescribed && showCount == monthIndex + 1) {
                            return propValue;
                        }
                    } else if (name.equals("title")) {
                        title = value.trim();
                        audioDescribed = false;
                        // Clearing the text here makes the returned text cover only the current
                        // show; it stays unmarked until its "name" field says Audiodescription.
                        propValue = "";
                        value = "<h1>" + value + "</h1>";
                        name = "";
                    } else if (name.equals("name")) {
                        if (value.equals("Audiodescription")) {
                            audioDescribed = true;
                            // count each distinct title only once
                            if (!title.equals(temp)) {
                                showCount++;
                            }
                            temp = title;
                        }
                        name = "";
                    }
                    // Each kept field becomes "label value" on its own line; the trim turns "De "
                    // into "De".
                    propValue = propValue + name.trim() + " " + value.trim() + "\n";
                }
            }
            // If there are fewer audio-described shows than requested, the text after the last
            // title is returned.
            return propValue;
        } catch (JsonParseException e) {
            // On a parse error, the text gathered so far is still returned.
            e.printStackTrace();
        }
        return propValue;
    }

    @Override
    public final boolean isHtmlMode() {
        return isHtmlDisplay();
    }

    @Override
    public final String getSourceUrl() {
        return "http://accesculture.org";
    }

    @Override
    public final String sourceFooter() {
        // The footer links to the source site and opens it in a new tab.
        return "<p><a href=\"" + "http://accesculture.org" + "\" target=_blank>Ouvrir la page originale sur le site</a></p>";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }
}
