package unnamed;

import java.io.Serializable;

public final class TelegrammeOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public TelegrammeOffer() {
		load(NewsSource.LETELEGRAMME);
	}
}
