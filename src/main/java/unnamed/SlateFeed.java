/*
 * Text news page configured by loading one news source in its constructor.
 */
package unnamed;

import java.io.Serializable;

public final class SlateFeed extends TextNewsPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public SlateFeed() {
        loadArticle( NewsSource.SLATE );
    }
}
