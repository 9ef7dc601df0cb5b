package unnamed;

import java.io.Serializable;

public final class ChoRepublicainSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ChoRepublicainSubscription() {
		loadArticle(NewsSource.LECHOREPUBLICAIN);
	}
}
