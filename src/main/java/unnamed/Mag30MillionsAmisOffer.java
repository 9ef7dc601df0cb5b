package unnamed;

import java.io.Serializable;

public final class Mag30MillionsAmisOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public Mag30MillionsAmisOffer() {
		load(NewsSource.MAG30MILLIONSAMIS);
	}
}
