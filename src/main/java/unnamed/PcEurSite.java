package unnamed;

import java.io.Serializable;

public final class PcEurSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcEurSite() {
        // Takes its settings from the PCEUR source.
        setPlugin(PodcastSource.PCEUR);
    }
}
