package unnamed;

import java.io.Serializable;

public final class ExpressSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ExpressSubscription() {
		loadArticle(NewsSource.LEXPRESS);
	}
}
