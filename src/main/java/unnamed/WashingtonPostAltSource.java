/*
 * Text-news page whose only behaviour is a constructor calling loadArticle with the WASHINGTONPOST
 * news source entry.
 */
package unnamed;

import java.io.Serializable;

/**
 * Return articles from Washington Post newspaper.
 */
public final class WashingtonPostAltSource extends TextNewsPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public WashingtonPostAltSource(){
        loadArticle(NewsSource.WASHINGTONPOST);
    }
}
