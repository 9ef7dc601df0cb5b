package unnamed;

import java.io.Serializable;

public final class LacroixOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LacroixOffer() {
		load(NewsSource.LACROIX);
	}
}
