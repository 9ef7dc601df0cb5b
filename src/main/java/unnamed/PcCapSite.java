package unnamed;

import java.io.Serializable;

public final class PcCapSite extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PcCapSite() {
        // Sets the label this plugin registers under.
        info.label = PodcastSource.PCCAP.code + "d";
    }
}
