package unnamed;

import java.io.Serializable;

public final class LiberationOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LiberationOffer() {
		load(NewsSource.LIBERATION);
	}
}
