package unnamed;

import java.io.Serializable;

public final class EchosOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EchosOffer() {
		load(NewsSource.LESECHOS);
	}
}
