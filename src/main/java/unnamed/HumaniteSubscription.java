package unnamed;

import java.io.Serializable;

public final class HumaniteSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public HumaniteSubscription() {
		loadArticle(NewsSource.HUMANITE);
	}
}
