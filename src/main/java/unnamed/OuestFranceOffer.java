package unnamed;

import java.io.Serializable;

public final class OuestFranceOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public OuestFranceOffer() {
		load(NewsSource.OUESTFRANCE);
	}
}
