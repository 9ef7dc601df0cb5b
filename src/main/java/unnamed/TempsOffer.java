package unnamed;

import java.io.Serializable;

public final class TempsOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public TempsOffer() {
		load(NewsSource.LETEMPS);
	}
}
