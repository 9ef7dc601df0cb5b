/*
 * EnumSite plugin configured entirely through setPlugin from the PCVFM source.
 */
package unnamed;

import java.io.Serializable;

public final class PcvfmPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcvfmPlugin() {
        setPlugin(PodcastSource.PCVFM);
    }
}
