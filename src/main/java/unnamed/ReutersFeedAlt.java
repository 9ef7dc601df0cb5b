/*
 * Media page whose constructor only loads one news source through load.
 */
package unnamed;

import java.io.Serializable;

public final class ReutersFeedAlt extends MediaPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public ReutersFeedAlt() {
        load( NewsSource.REUTERS );
    }
}
