package unnamed;

import java.io.Serializable;

public final class PcRcSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcRcSite() {
        // Takes its settings from the PCRC source.
        setPlugin(PodcastSource.PCRC);
    }
}
