/*
 * Media page whose constructor only loads one news source through load.
 */
package unnamed;

import java.io.Serializable;

public final class RusticaFeedAlt extends MediaPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public RusticaFeedAlt() {
        load( NewsSource.RUSTICA );
    }
}
