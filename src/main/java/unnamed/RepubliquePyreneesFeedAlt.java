/*
 * Media page whose constructor only loads one news source through load, nothing else.
 */
package unnamed;

import java.io.Serializable;

public final class RepubliquePyreneesFeedAlt extends MediaPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public RepubliquePyreneesFeedAlt() {
        load( NewsSource.REPUBLIQUEPYRENEES );
    }
}
