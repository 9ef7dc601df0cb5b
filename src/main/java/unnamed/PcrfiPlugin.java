/*
 * EnumSite plugin configured entirely through setPlugin from the PCRFI source.
 */
package unnamed;

import java.io.Serializable;

public final class PcrfiPlugin extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcrfiPlugin() {
        setPlugin(PodcastSource.PCRFI);
    }
}
