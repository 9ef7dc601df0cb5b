package unnamed;

import java.io.Serializable;

public final class PcFoSite extends EnumSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcFoSite() {
        // Takes its settings from the PCFO source.
        setPlugin(PodcastSource.PCFO);
    }
}
