package unnamed;

import java.io.Serializable;

public final class MacGenerationSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MacGenerationSubscription() {
		loadArticle(NewsSource.MACGENERATION);
	}
}
