package unnamed;

import java.io.Serializable;

public final class VoixDuNordOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public VoixDuNordOffer() {
		load(NewsSource.LAVOIXDUNORD);
	}
}
