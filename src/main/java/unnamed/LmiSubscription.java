package unnamed;

import java.io.Serializable;

public final class LmiSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LmiSubscription() {
		loadArticle(NewsSource.LMI);
	}
}
