package unnamed;

import java.io.Serializable;

public final class PleineVieOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PleineVieOffer() {
		load(NewsSource.PLEINEVIE);
	}
}
