/*
 * Text-news page whose only behaviour is a constructor calling loadArticle with the
 * VALEURSACTUELLES news source entry.
 */
package unnamed;

import java.io.Serializable;

/**
 * Return articles from Valeurs Actuelles periodical.
 */
public final class ValeursActuellesAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public ValeursActuellesAltSource(){
        loadArticle(NewsSource.VALEURSACTUELLES);
    }
}
