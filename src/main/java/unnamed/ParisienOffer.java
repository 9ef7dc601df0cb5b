package unnamed;

import java.io.Serializable;

public final class ParisienOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisienOffer() {
		load(NewsSource.LEPARISIEN);
	}
}
