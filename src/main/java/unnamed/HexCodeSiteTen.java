package unnamed;

import java.io.Serializable;

public final class HexCodeSiteTen extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteTen() {
        // Sets the label this plugin registers under.
        info.label = "0xF90E3F42";
    }
}
