package unnamed;

import java.io.Serializable;

public final class ChoRepublicainOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ChoRepublicainOffer() {
		load(NewsSource.LECHOREPUBLICAIN);
	}
}
