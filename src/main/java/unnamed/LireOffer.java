package unnamed;

import java.io.Serializable;

public final class LireOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LireOffer() {
		load(NewsSource.LIRE);
	}
}
