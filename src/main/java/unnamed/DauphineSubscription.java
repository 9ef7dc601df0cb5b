package unnamed;

import java.io.Serializable;

public final class DauphineSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DauphineSubscription() {
		loadArticle(NewsSource.LEDAUPHINE);
	}
}
