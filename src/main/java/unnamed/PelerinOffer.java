package unnamed;

import java.io.Serializable;

public final class PelerinOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PelerinOffer() {
		load(NewsSource.PELERIN);
	}
}
