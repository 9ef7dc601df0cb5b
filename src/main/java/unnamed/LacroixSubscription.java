package unnamed;

import java.io.Serializable;

public final class LacroixSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LacroixSubscription() {
		loadArticle(NewsSource.LACROIX);
	}
}
