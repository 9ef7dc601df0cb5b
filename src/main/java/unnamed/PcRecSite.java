package unnamed;

import java.io.Serializable;

public final class PcRecSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcRecSite() {
        // Takes its settings from the PCREC source.
        setPlugin(PodcastSource.PCREC);
    }
}
