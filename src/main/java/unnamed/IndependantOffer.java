package unnamed;

import java.io.Serializable;

public final class IndependantOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public IndependantOffer() {
		load(NewsSource.LINDEPENDANT);
	}
}
