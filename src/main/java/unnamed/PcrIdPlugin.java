/*
 * SimpleSite plugin whose only setup is a fixed label string.
 */
package unnamed;

import java.io.Serializable;

public final class PcrIdPlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrIdPlugin() {
        info.label = "0x1B2051678C";
    }
}
