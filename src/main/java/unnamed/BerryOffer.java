package unnamed;

import java.io.Serializable;

public final class BerryOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public BerryOffer() {
		load(NewsSource.LEBERRY);
	}
}
