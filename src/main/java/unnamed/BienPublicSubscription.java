package unnamed;

import java.io.Serializable;

public final class BienPublicSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public BienPublicSubscription() {
		loadArticle(NewsSource.LEBIENPUBLIC);
	}
}
