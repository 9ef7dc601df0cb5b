/*
 * EnumSite plugin configured entirely through setPlugin from the PCRUS source.
 */
package unnamed;

import java.io.Serializable;

public final class PcrusPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrusPlugin() {
        setPlugin(PodcastSource.PCRUS);
    }
}
