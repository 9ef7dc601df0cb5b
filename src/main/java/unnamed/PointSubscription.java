package unnamed;

import java.io.Serializable;

public final class PointSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PointSubscription() {
		loadArticle(NewsSource.LEPOINT);
	}
}
