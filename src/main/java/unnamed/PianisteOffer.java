package unnamed;

import java.io.Serializable;

public final class PianisteOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PianisteOffer() {
		load(NewsSource.PIANISTE);
	}
}
