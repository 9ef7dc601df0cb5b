package unnamed;

import java.io.Serializable;

public final class PercheOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PercheOffer() {
		load(NewsSource.LEPERCHE);
	}
}
