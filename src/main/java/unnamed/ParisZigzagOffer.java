package unnamed;

import java.io.Serializable;

public final class ParisZigzagOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisZigzagOffer() {
		load(NewsSource.PARISZIGZAG);
	}
}
