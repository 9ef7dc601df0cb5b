package unnamed;

import java.io.Serializable;

public final class PcCfSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcCfSite() {
        // Takes its settings from the PCCF source.
        setPlugin(PodcastSource.PCCF);
    }
}
