package unnamed;

import java.io.Serializable;

public final class SoirSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SoirSubscription() {
		loadArticle(NewsSource.LESOIR);
	}
}
