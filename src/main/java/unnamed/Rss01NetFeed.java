/*
 * Text news page configured entirely by loading one news source in its constructor.
 */
package unnamed;

import java.io.Serializable;

public final class Rss01NetFeed extends TextNewsPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public Rss01NetFeed() {
        loadArticle( NewsSource.RSS01NET );
    }
}
