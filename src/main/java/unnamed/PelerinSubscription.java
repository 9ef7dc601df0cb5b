package unnamed;

import java.io.Serializable;

public final class PelerinSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PelerinSubscription() {
		loadArticle(NewsSource.PELERIN);
	}
}
