package unnamed;

import java.io.Serializable;

public final class OuestFranceSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public OuestFranceSubscription() {
		loadArticle(NewsSource.OUESTFRANCE);
	}
}
