/*
 * SimpleSite plugin whose only setup is a fixed label string.
 */
package unnamed;

import java.io.Serializable;

public final class PcrIdAltPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrIdAltPlugin() {
        info.label = "0x1B20516E86";
    }
}
