package unnamed;

import java.io.Serializable;

public final class PcLadSite extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcLadSite() {
        // Sets the label this plugin registers under.
        info.label = PodcastSource.PCLA.code + "d";
    }
}
