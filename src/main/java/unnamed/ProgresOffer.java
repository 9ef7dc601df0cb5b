package unnamed;

import java.io.Serializable;

public final class ProgresOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ProgresOffer() {
		load(NewsSource.LEPROGRES);
	}
}
