/*
 * SimpleSite plugin whose only setup is the fixed label "pcrecd".
 */
package unnamed;

import java.io.Serializable;

public final class PcrecdPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrecdPlugin() {
        info.label = "pcrecd";
    }
}
