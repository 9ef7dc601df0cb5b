package unnamed;

import java.io.Serializable;

public final class PcFbSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcFbSite() {
        // Takes its settings from the PCFB source.
        setPlugin(PodcastSource.PCFB);
    }
}
