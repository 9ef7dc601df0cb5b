package unnamed;

import java.io.Serializable;

public final class HexCodeSiteOne extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteOne() {
        // Sets the label this plugin registers under.
        info.label = "0xF90E2045";
    }
}
