package unnamed;

import java.io.Serializable;

public final class EstRepublicainOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EstRepublicainOffer() {
		load(NewsSource.LESTREPUBLICAIN);
	}
}
