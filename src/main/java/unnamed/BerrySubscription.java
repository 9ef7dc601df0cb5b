package unnamed;

import java.io.Serializable;

public final class BerrySubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public BerrySubscription() {
		loadArticle(NewsSource.LEBERRY);
	}
}
