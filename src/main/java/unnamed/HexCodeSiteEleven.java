package unnamed;

import java.io.Serializable;

public final class HexCodeSiteEleven extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteEleven() {
        // Sets the label this plugin registers under.
        info.label = "0x1B20516489";
    }
}
