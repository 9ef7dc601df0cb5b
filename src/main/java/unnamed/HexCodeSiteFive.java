package unnamed;

import java.io.Serializable;

public final class HexCodeSiteFive extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteFive() {
        // Sets the label this plugin registers under.
        info.label = "0xF90E2348";
    }
}
