package unnamed;

import java.io.Serializable;

public final class LmiOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LmiOffer() {
		load(NewsSource.LMI);
	}
}
