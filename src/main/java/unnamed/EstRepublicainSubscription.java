package unnamed;

import java.io.Serializable;

public final class EstRepublicainSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EstRepublicainSubscription() {
		loadArticle(NewsSource.LESTREPUBLICAIN);
	}
}
