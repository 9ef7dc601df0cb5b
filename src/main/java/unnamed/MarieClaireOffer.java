package unnamed;

import java.io.Serializable;

public final class MarieClaireOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MarieClaireOffer() {
		load(NewsSource.MARIECLAIRE);
	}
}
