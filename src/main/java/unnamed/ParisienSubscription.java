package unnamed;

import java.io.Serializable;

public final class ParisienSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ParisienSubscription() {
		loadArticle(NewsSource.LEPARISIEN);
	}
}
