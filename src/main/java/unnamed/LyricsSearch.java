/*
 * Configures a list page that searches a lyrics site and turns the result HTML into numbered song
 * links. The constructor fills the inherited pageInfo, listBlock, categoryFilter and filterSet.
 * getProperty then reads categoryFilter back to configure an HtmlPageParser, so that setup has to
 * be in place first. The extracted items are read in pairs: a song link, then an item whose logo
 * is appended after " par ". When no pair is accepted, the headers message is returned and the
 * text filter is switched off.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Recherche le nom d'une chanson et le nom de l'interprète dans une page de type liste
 * L'utilisateur choisit ensuite la chanson qui l'intéresse
 *
 */
public final class LyricsSearch extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private String baseUrl;
    private String searchUrl;
    private String[] queryParams;
    private UrlFilters songLinks;
    private ContentExtractor contentFilter;

    public LyricsSearch()
    {
        baseUrl = MusicSource.PAROLESCHANSONS.title;
        searchUrl = "https://www.lacoccinelle.net/s.html";
        queryParams = new String[] {"q"};
        songLinks = new UrlFilters(new String[]{"<a"}, new String[]{"</a>"});
        contentFilter = new ContentExtractor(new String[]{"<h4", "<h4"}, new String[]{"#<h4"});

        pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        pageInfo.label = MusicSource.PAROLESCHANSONS.code;
        pageInfo.subLabel = MusicSource.PAROLESCHANSONS.code + "d";
        pageInfo.value = baseUrl;
        listBlock.setUrl(searchUrl);
        listBlock.sourceId = "1";
        listBlock.setParams(queryParams);
        categoryFilter.copyFrom(songLinks);
        categoryFilter.strict = true;
        filterSet.copyFrom(contentFilter);

        super.setBackLink(MusicSource.PAROLESCHANSONS.code, MusicSource.PAROLESCHANSONS.code + "/0", MusicSource.PAROLESCHANSONS.title);
    }

    /*
    à partir du html de la page donnée dans url,
    renvoie un String mis en forme à renvoyer au localisateur
    */
    @Override
    public final String getProperty(String html)
    {
        if (listMode)
        {
            return html;
        }
        String url;
        HtmlPageParser parser;

        parser = new HtmlPageParser(html);

        // Includes of categoryFilter become parser start tags and excludes become end tags; both
        // lists are cast to String, so they must hold only strings.
        for (int i = 0; i < categoryFilter.getIncludes().size(); i++)
        {
            parser.addStartTag((String) categoryFilter.getIncludes().get(i));
        }
        for (int i = 0; i < categoryFilter.getExcludes().size(); i++)
        {
            parser.addEndTag((String) categoryFilter.getExcludes().get(i));
        }
        parser.includeDelimiters = true;
        parser.minTextLength = 3;
        parser.maxResults = getPageIndex();
        parser.excludeWords = getParser().getPaths();
        parser.includeFilters = categoryFilter.getFiles();
        parser.excludeFilters = categoryFilter.getOtherExcludes();
        parser.urlKeywords = categoryFilter.getOtherIncludes();
        parser.deezerMode = categoryFilter.enabled;
        parser.sawEpisode = categoryFilter.strict;
        parser.allowWildcard = true;
        ArrayList<Item> list = parser.extractLinks();
        url = listBlock.getUrl();
        int numero = 1;
        int nbitems = 0;

        // The loop stops one item short because each accepted entry also reads list.get(i + 1).
        // The i++ below then skips that partner so it is not read as a song.
        for (int i = 0; i < list.size() - 1; i++)
        {
            Item item = list.get(i);
            String logo = item.logo;
            String target = item.label.trim();
            if (target.startsWith("/"))
            {
                int index = url.indexOf("/", 10);
                if (index != -1)
                {
                    url = url.substring(0, index);
                }
                target = url + target;
            }
            // Numbers are prefixed only when search is enabled and the target is not the "*"
            // placeholder; numero advances only for accepted entries.
            if (isSearchEnabled() && !target.equals("*"))
            {
                logo = numero + " " + logo;
            }
            Item item2 = list.get(i + 1);
            Boolean ajouter = false;
            // A link is accepted when its last path segment, taken without the extension and cut
            // at the first "-", is digits, optionally followed by up to two dots and more digits.
            // For example, "/12345-titre.html" gives "12345-titre", then "12345", which matches.
            int debut = target.lastIndexOf("/");
            if (debut != -1)
            {
                int fin = target.lastIndexOf(".");
                if (fin != -1)
                {
                    String lyrics = target.substring(debut + 1, fin);
                    int iminus = lyrics.indexOf("-");
                    if (iminus > 0)
                    {
                        lyrics = lyrics.substring(0, iminus);
                    }
                    ajouter = lyrics.matches("[0-9]+[.]{0,1}[.]{0,1}[0-9]*");
                }
            }
            if (ajouter)
            {
                addLinkWithTarget(logo + " par " + item2.logo, target, item2.getVerifiedMarker());
                nbitems++;
                i++;
                numero++;
            }
        }

        if (nbitems != 0)
        {
            // The count picks the plural: 1 gives "1 Résultat" and 3 gives "3 Résultats".
            String results = MessageFormat.format("{0} Résultat{1}", nbitems, nbitems == 1 ? "" : "s");
            return renderWithLabels(results, pageState.backUrl, pageState.backText);
        }
        else
        {
            // With no accepted links, the headers HTML is returned instead of a list, and the text
            // filter is cleared so it does not process that message.
            ResultMessage resultMessage = getHeaders();
            String reponse = resultMessage.html;
            textFilter.list = null;
            textFilter.enabled = false;
            return reponse;
        }
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
