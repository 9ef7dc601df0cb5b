package unnamed;

import java.io.Serializable;

public final class ParisMatchOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisMatchOffer() {
		load(NewsSource.PARISMATCH);
	}
}
