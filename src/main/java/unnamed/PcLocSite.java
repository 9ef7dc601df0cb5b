package unnamed;

import java.io.Serializable;

public final class PcLocSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcLocSite() {
        // Takes its settings from the PCLOC source.
        setPlugin(PodcastSource.PCLOC);
    }
}
