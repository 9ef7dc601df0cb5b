package unnamed;

import java.io.Serializable;

public final class ObsSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ObsSubscription() {
		loadArticle(NewsSource.LOBS);
	}
}
