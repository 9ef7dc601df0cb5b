package unnamed;

import java.io.Serializable;

public final class MontagneSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MontagneSubscription() {
		loadArticle(NewsSource.LAMONTAGNE);
	}
}
