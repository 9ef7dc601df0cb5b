/*
 * SimpleSite plugin whose only setup is a fixed label string.
 */
package unnamed;

import java.io.Serializable;

public final class PcrIdHexPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrIdHexPlugin() {
        info.label = "0xF90E3051";
    }
}
