package unnamed;

import java.io.Serializable;

public final class IGenerationSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public IGenerationSubscription() {
		loadArticle(NewsSource.IGENERATION);
	}
}
