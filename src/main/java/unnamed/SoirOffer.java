package unnamed;

import java.io.Serializable;

public final class SoirOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SoirOffer() {
		load(NewsSource.LESOIR);
	}
}
