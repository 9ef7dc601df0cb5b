package unnamed;

import java.io.Serializable;

public final class PcFcSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcFcSite() {
        // Takes its settings from the PCFC source.
        setPlugin(PodcastSource.PCFC);
    }
}
