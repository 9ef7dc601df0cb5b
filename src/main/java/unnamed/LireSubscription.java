package unnamed;

import java.io.Serializable;

public final class LireSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LireSubscription() {
		loadArticle(NewsSource.LIRE);
	}
}
