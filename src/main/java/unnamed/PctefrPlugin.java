/*
 * EnumSite plugin configured entirely through setPlugin from the PCTEFR podcast source.
 */
package unnamed;

import java.io.Serializable;

public final class PctefrPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PctefrPlugin() {
        setPlugin(PodcastSource.PCTEFR);
    }
}
