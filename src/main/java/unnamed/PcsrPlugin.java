/*
 * EnumSite plugin configured entirely through setPlugin from the PCSR source.
 */
package unnamed;

import java.io.Serializable;

public final class PcsrPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcsrPlugin() {
        setPlugin(PodcastSource.PCSR);
    }
}
