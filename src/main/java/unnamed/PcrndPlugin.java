/*
 * SimpleSite plugin whose only setup is the fixed label "pcrnd".
 */
package unnamed;

import java.io.Serializable;

public final class PcrndPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrndPlugin() {
        info.label = "pcrnd";
    }
}
