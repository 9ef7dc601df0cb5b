/*
 * Text news page configured entirely by loading one news source in its constructor.
 */
package unnamed;

import java.io.Serializable;

public final class TeleramaFeed extends TextNewsPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public TeleramaFeed() {
        loadArticle( NewsSource.TELERAMA );
    }
}
