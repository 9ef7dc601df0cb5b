package unnamed;

import java.io.Serializable;

public final class PcRcfSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcRcfSite() {
        // Takes its settings from the PCRCF source.
        setPlugin(PodcastSource.PCRCF);
    }
}
