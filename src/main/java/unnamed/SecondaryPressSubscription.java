package unnamed;

import java.io.Serializable;

public final class SecondaryPressSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SecondaryPressSubscription() {
		loadArticle(NewsSource.LAMARNE);
	}
}
