/*
 * Text news page configured entirely by loading one news source in its constructor.
 */
package unnamed;

import java.io.Serializable;

public final class RepubliqueCentreFeed extends TextNewsPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public RepubliqueCentreFeed() {
        loadArticle( NewsSource.REPUBLIQUECENTRE );
    }
}
