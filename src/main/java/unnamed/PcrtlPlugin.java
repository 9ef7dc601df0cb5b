/*
 * EnumSite plugin configured entirely through setPlugin from the PCRTL source.
 */
package unnamed;

import java.io.Serializable;

public final class PcrtlPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrtlPlugin() {
        setPlugin(PodcastSource.PCRTL);
    }
}
