/*
 * SimpleSite plugin whose only setup is a fixed label string.
 */
package unnamed;

import java.io.Serializable;

public final class PcrIdHexAltPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrIdHexAltPlugin() {
        info.label = "0x3D427588ABD9";
    }
}
