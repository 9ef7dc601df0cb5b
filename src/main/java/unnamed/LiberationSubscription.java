package unnamed;

import java.io.Serializable;

public final class LiberationSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LiberationSubscription() {
		loadArticle(NewsSource.LIBERATION);
	}
}
