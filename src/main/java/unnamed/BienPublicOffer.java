package unnamed;

import java.io.Serializable;

public final class BienPublicOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public BienPublicOffer() {
		load(NewsSource.LEBIENPUBLIC);
	}
}
