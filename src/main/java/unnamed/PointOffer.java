package unnamed;

import java.io.Serializable;

public final class PointOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PointOffer() {
		load(NewsSource.LEPOINT);
	}
}
