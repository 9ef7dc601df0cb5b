package unnamed;

import java.io.Serializable;

/**
 * Return articles from Voiles et Voiliers periodical.
 */
public final class VoilesEtVoiliersAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the text-article view for the VOILESETVOILIERS entry of NewsSource.
     */
    public VoilesEtVoiliersAltSource(){
        loadArticle(NewsSource.VOILESETVOILIERS);
    }
}
