package unnamed;

import java.io.Serializable;

public final class PresseCaOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PresseCaOffer() {
		load(NewsSource.PRESSECA);
	}
}
