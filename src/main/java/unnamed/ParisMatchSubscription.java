package unnamed;

import java.io.Serializable;

public final class ParisMatchSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisMatchSubscription() {
		loadArticle(NewsSource.PARISMATCH);
	}
}
