package unnamed;

import java.io.Serializable;

public final class ObsOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ObsOffer() {
		load(NewsSource.LOBS);
	}
}
