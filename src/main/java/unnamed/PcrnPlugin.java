/*
 * EnumSite plugin configured entirely through setPlugin from the PCRN source.
 */
package unnamed;

import java.io.Serializable;

public final class PcrnPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrnPlugin() {
        setPlugin(PodcastSource.PCRN);
    }
}
