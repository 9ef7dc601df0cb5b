package unnamed;

import java.io.Serializable;

public final class DevoirSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DevoirSubscription() {
		loadArticle(NewsSource.LEDEVOIR);
	}
}
