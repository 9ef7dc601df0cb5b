package unnamed;

import java.io.Serializable;

public final class DauphineOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DauphineOffer() {
		load(NewsSource.LEDAUPHINE);
	}
}
