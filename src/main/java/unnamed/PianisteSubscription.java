package unnamed;

import java.io.Serializable;

public final class PianisteSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PianisteSubscription() {
		loadArticle(NewsSource.PIANISTE);
	}
}
