package unnamed;

import java.io.Serializable;

public final class MidiLibreOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MidiLibreOffer() {
		load(NewsSource.MIDILIBRE);
	}
}
