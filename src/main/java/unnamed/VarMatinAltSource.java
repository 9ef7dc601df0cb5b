package unnamed;

import java.io.Serializable;

/**
 * Return articles from regional newspaper Var Matin.
 */
public final class VarMatinAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the text-article view for the VARMATIN entry of NewsSource.
     */
    public VarMatinAltSource(){
        loadArticle(NewsSource.VARMATIN);
    }
}
