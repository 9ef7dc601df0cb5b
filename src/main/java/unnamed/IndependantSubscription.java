package unnamed;

import java.io.Serializable;

public final class IndependantSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public IndependantSubscription() {
		loadArticle(NewsSource.LINDEPENDANT);
	}
}
