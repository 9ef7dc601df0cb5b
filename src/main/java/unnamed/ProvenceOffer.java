package unnamed;

import java.io.Serializable;

public final class ProvenceOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ProvenceOffer() {
		load(NewsSource.LAPROVENCE);
	}
}
