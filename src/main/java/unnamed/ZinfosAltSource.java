package unnamed;

import java.io.Serializable;

/**
 * Return the list of articles from Zinfos newspaper.
 */
public final class ZinfosAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public ZinfosAltSource(){
        // Loads the text-article view for the ZINFOS entry of NewsSource.
        loadArticle(NewsSource.ZINFOS);
    }
}
