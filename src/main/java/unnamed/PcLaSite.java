package unnamed;

import java.io.Serializable;

public final class PcLaSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcLaSite() {
        // Takes its settings from the PCLA source.
        setPlugin(PodcastSource.PCLA);
    }
}
