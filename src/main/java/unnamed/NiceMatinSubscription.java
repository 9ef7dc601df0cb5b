package unnamed;

import java.io.Serializable;

public final class NiceMatinSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NiceMatinSubscription() {
		loadArticle(NewsSource.NICEMATIN);
	}
}
