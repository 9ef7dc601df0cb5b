package unnamed;

import java.io.Serializable;

public final class HexCodeSiteEight extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteEight() {
        // Sets the label this plugin registers under.
        info.label = "0x1B204B6F8A";
    }
}
