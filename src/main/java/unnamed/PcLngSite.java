package unnamed;

import java.io.Serializable;

public final class PcLngSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcLngSite() {
        // Takes its settings from the PCLNG source.
        setPlugin(PodcastSource.PCLNG);
    }
}
