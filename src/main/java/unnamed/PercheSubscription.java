package unnamed;

import java.io.Serializable;

public final class PercheSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PercheSubscription() {
		loadArticle(NewsSource.LEPERCHE);
	}
}
