/*
 * EnumSite plugin configured entirely through setPlugin from the PCRMC source.
 */
package unnamed;

import java.io.Serializable;

public final class PcrmcPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrmcPlugin() {
        setPlugin(PodcastSource.PCRMC);
    }
}
