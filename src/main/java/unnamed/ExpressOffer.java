package unnamed;

import java.io.Serializable;

public final class ExpressOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ExpressOffer() {
		load(NewsSource.LEXPRESS);
	}
}
