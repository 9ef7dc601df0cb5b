/*
 * Media page whose constructor only loads one news source through load.
 */
package unnamed;

import java.io.Serializable;

public final class PresseOceanFeedAlt extends MediaPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public PresseOceanFeedAlt() {
        load( NewsSource.PRESSEOCEAN );
    }
}
