package unnamed;

import java.io.Serializable;

public final class PcFiSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcFiSite() {
        // Takes its settings from the PCFI source.
        setPlugin(PodcastSource.PCFI);
    }
}
