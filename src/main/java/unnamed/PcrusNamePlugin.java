/*
 * SimpleSite plugin whose label is taken from the PCRUS podcast source's code.
 */
package unnamed;

import java.io.Serializable;

public final class PcrusNamePlugin extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrusNamePlugin() {
        info.label = PodcastSource.PCRUS.code;
    }
}
