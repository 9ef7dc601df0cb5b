package unnamed;

import java.io.Serializable;

public final class MarmitonRssSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MarmitonRssSubscription() {
		loadArticle(NewsSource.MARMITONRSS);
	}
}
