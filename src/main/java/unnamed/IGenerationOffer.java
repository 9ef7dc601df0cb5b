package unnamed;

import java.io.Serializable;

public final class IGenerationOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public IGenerationOffer() {
		load(NewsSource.IGENERATION);
	}
}
