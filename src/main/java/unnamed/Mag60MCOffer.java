package unnamed;

import java.io.Serializable;

public final class Mag60MCOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public Mag60MCOffer() {
		load(NewsSource.MAG60MC);
	}
}
