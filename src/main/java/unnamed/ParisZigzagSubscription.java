package unnamed;

import java.io.Serializable;

public final class ParisZigzagSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisZigzagSubscription() {
		loadArticle(NewsSource.PARISZIGZAG);
	}
}
