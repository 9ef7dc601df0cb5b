/*
 * Media page whose constructor only loads one news source through load.
 */
package unnamed;

import java.io.Serializable;

public final class Rss01NetFeedAlt extends MediaPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public Rss01NetFeedAlt() {
        load( NewsSource.RSS01NET );
    }
}
