/*
 * Stream page that produces YouTube player markup straight from its first argument, with no
 * fetched content. loadPage only records stats and stores a placeholder. getProperty returns one
 * of two outputs: an XML view when shown as a menu, or an HTML video element otherwise. In both
 * cases the argument is escaped before being inserted.
 */
package unnamed;

import java.text.MessageFormat;

public final class YoutubeStreamPage extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

    private UrlCodec urlCodec;

    public YoutubeStreamPage()
    {
        urlCodec = new UrlCodec();

        pageInfo.label = MusicSource.YOUTUBE_DETAIL.code;
        pageInfo.type = String.valueOf(FeedType.STREAM.ordinal());
        pageInfo.value = MusicSource.YOUTUBE.title;
        listBlock.mode = 1;
    }

    @Override
    public final String getProperty(String fichier)
    {
        // The decoded form feeds only the video element; the menu XML uses the raw argument.
        String encoded = urlCodec.decodeText(arguments[0]);
        String reponse;
        String url;
        if (isMenuDisplay())
        {
            url = arguments[0];
            reponse = "<localisateurService>\n"
                              + "<view>youtube</view>\n"
                              + "<title>Vidéo Youtube</title>\n"
                              + "<youtube>\n"
                              + "<url>{0}</url>\n"
                              + "<desc>Youtube</desc>\n"
                              + "</youtube>\n"
                              + "</localisateurService>";
            // The URL is escaped before MessageFormat substitutes it into {0}.
            return MessageFormat.format(reponse, escapeMarkup(url));
        }
        reponse = "<video data-able-player id=\"video1\" autoplay preload=\"auto\" data-youtube-id=\""
                          + escapeMarkup(encoded)
                          + "\"/>\"></video>";
        return reponse;
    }

    /**
     * Escapes the five HTML-significant characters one at a time, so an existing "&amp;" becomes
     * "&amp;amp;". "a<b" gives "a&lt;b", and null is returned as null.
     */
    private static String escapeMarkup(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public final void loadPage()
    {
        // No download happens; resultHtml is only a placeholder, since getProperty builds its
        // output from the arguments.
        saveStats();
        resultHtml = "Dynamic page generated for stream";
    }
}
