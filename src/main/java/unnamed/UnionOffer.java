package unnamed;

import java.io.Serializable;

public final class UnionOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public UnionOffer() {
		load(NewsSource.LUNION);
	}
}
