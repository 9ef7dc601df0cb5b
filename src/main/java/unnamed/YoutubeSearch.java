/*
 * Search page for YouTube videos, with two paths chosen by checkArguments. A YouTube address as
 * the first argument switches to direct mode and becomes the fetch URL; getProperty then builds
 * one link from the page title and the video id. Any other argument fills the search template, and
 * the response is handed to parseJsonResults. Direct mode also falls back to parseJsonResults when
 * the page has no complete title element.
 */
package unnamed;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Page de recherche d'une vidéo Youtube
 */
public final class YoutubeSearch extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String searchUrlTemplate;
    private boolean urlMode;

    public YoutubeSearch()
    {
        searchUrlTemplate = "https://www.youtube.com/results?search_query=%1";
        urlMode = false;

        pageInfo.copyFrom(MusicSource.YOUTUBE);
        pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        listBlock.setUrl(searchUrlTemplate);
        super.setBackLink(MusicSource.YOUTUBE.code, MusicSource.YOUTUBE.code + "/0", MusicSource.YOUTUBE.title);
    }

    @Override
    public final String getProperty(String fichier)
    {
        if (listMode)
        {
            return fichier;
        }
        String titre = "";
        String url = "";
        String reponse;
        int index, index2;

        // urlMode is set only by checkArguments when the first argument is a YouTube address.
        if (urlMode)
        {
            String fullUrl = arguments[0].trim();
            // Direct mode needs a "watch?v" address; without one, a usage message is returned and
            // the text filter is disabled.
            if (fullUrl.indexOf("watch?v") == -1)
            {
                reponse = "\nL'url de la vidéo doit être de la forme :\nhttps://www.youtube.com/watch?v=";
                textFilter.list = null;
                textFilter.enabled = false;
                return reponse;
            }

            index = fichier.indexOf("<title>");
            if (index != -1)
            {
                index2 = fichier.indexOf("</title>", index);
                if (index2 != -1)
                {
                    titre = fichier.substring(index, index2);
                    index2 = fullUrl.indexOf("?");
                    if (index2 != -1)
                    {
                        url = fullUrl.substring(index2 + 3);
                        addLinkWithTarget(titre, ChannelCatalog.BASE_URL + url, "v");
                        return renderState("1 Vidéo");
                    }
                }
            }
        }
        // Reached in search mode, or in direct mode when no complete title element is found.
        reponse = parseJsonResults(fichier);
        return reponse;
    }

    @Override
    public final void checkArguments(String[] param)
    {
        // An argument starting with "http" on a YouTube host switches to direct video mode and
        // becomes the fetch URL; any other argument is searched for.
        if (param.length > 0 && param[0].startsWith("http") && isYoutubeUrl(param[0].trim()))
        {
            urlMode = true;
            listBlock.setUrl(param[0].trim());
        }
        super.checkArguments(param);
    }

    private static boolean isYoutubeUrl(String url)
    {
        try
        {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null)
            {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.ROOT);
            host = host.toLowerCase(Locale.ROOT);
            return (scheme.equals("http") || scheme.equals("https"))
                    && (host.equals("youtube.com") || host.endsWith(".youtube.com"));
        }
        catch (URISyntaxException e)
        {
            return false;
        }
    }

    @Override
    public final boolean isCaching()
    {
        return true;
    }
}
