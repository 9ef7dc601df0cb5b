package unnamed;

import java.io.Serializable;

public final class ProgresSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ProgresSubscription() {
		loadArticle(NewsSource.LEPROGRES);
	}
}
