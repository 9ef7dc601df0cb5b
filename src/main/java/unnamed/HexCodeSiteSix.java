package unnamed;

import java.io.Serializable;

public final class HexCodeSiteSix extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public HexCodeSiteSix() {
        // Sets the label this plugin registers under.
        info.label = "0xF90E234C";
    }
}
