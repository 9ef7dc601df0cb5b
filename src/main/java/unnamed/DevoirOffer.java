package unnamed;

import java.io.Serializable;

public final class DevoirOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DevoirOffer() {
		load(NewsSource.LEDEVOIR);
	}
}
