package unnamed;

import java.io.Serializable;

/**
 * Return articles from Vingt Minutes website.
 */
public final class VingtMinutesAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the text-article view for the VINGTMN entry of NewsSource.
     */
    public VingtMinutesAltSource(){
        loadArticle(NewsSource.VINGTMN);
    }
}
