package unnamed;

import java.io.Serializable;

public final class DepecheSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DepecheSubscription() {
		loadArticle(NewsSource.LADEPECHE);
	}
}
