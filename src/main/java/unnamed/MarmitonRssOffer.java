package unnamed;

import java.io.Serializable;

public final class MarmitonRssOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MarmitonRssOffer() {
		load(NewsSource.MARMITONRSS);
	}
}
