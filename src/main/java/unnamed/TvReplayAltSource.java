package unnamed;

import java.io.Serializable;

/**
 * Text page for the TvReplay source.
 */
public final class TvReplayAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the text-article view for the TVREPLAY entry of NewsSource.
     */
    public TvReplayAltSource(){
        loadArticle(NewsSource.TVREPLAY);
    }
}
