package unnamed;

import java.io.Serializable;

public final class PresseDarmorOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PresseDarmorOffer() {
		load(NewsSource.PRESSEDARMOR);
	}
}
