package unnamed;

import java.io.Serializable;

public final class PleineVieSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PleineVieSubscription() {
		loadArticle(NewsSource.PLEINEVIE);
	}
}
