package unnamed;

import java.io.Serializable;

/**
 * Return headers with links to videos from specified Youtube user channel.
 */
public final class YoutubeChannelSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public YoutubeChannelSource(){
        // Loads the text-article view for the YOUTUBE_CHANNEL entry of NewsSource.
        loadArticle(NewsSource.YOUTUBE_CHANNEL);
    }
}
