package unnamed;

import java.io.Serializable;

public final class NiceMatinOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NiceMatinOffer() {
		load(NewsSource.NICEMATIN);
	}
}
