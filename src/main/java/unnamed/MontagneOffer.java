package unnamed;

import java.io.Serializable;

public final class MontagneOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MontagneOffer() {
		load(NewsSource.LAMONTAGNE);
	}
}
