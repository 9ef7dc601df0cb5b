package unnamed;

import java.io.Serializable;

public final class FigaroOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public FigaroOffer() {
		load(NewsSource.LEFIGARO);
	}
}
