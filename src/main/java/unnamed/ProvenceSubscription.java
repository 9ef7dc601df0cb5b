package unnamed;

import java.io.Serializable;

public final class ProvenceSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ProvenceSubscription() {
		loadArticle(NewsSource.LAPROVENCE);
	}
}
