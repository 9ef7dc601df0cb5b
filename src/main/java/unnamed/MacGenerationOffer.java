package unnamed;

import java.io.Serializable;

public final class MacGenerationOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MacGenerationOffer() {
		load(NewsSource.MACGENERATION);
	}
}
