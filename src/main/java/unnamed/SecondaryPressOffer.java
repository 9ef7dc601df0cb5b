package unnamed;

import java.io.Serializable;

public final class SecondaryPressOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SecondaryPressOffer() {
		load(NewsSource.LAMARNE);
	}
}
