package unnamed;

import java.io.Serializable;

public final class TempsSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public TempsSubscription() {
		loadArticle(NewsSource.LETEMPS);
	}
}
