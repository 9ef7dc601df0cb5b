package unnamed;

import java.io.Serializable;

/**
 * Return articles from Top Sante periodical.
 */
public final class TopSanteSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the text-article view for the TOPSANTE entry of NewsSource.
     */
    public TopSanteSource(){
        loadArticle(NewsSource.TOPSANTE);
    }
}
