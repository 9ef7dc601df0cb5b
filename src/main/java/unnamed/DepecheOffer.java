package unnamed;

import java.io.Serializable;

public final class DepecheOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DepecheOffer() {
		load(NewsSource.LADEPECHE);
	}
}
