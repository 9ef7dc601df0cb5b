package unnamed;

import java.io.Serializable;

public final class PcFmSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcFmSite() {
        // Takes its settings from the PCFM source.
        setPlugin(PodcastSource.PCFM);
    }
}
