package unnamed;

import java.io.Serializable;

public final class UnionSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public UnionSubscription() {
		loadArticle(NewsSource.LUNION);
	}
}
