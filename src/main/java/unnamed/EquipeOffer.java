package unnamed;

import java.io.Serializable;

public final class EquipeOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EquipeOffer() {
		load(NewsSource.LEQUIPE);
	}
}
