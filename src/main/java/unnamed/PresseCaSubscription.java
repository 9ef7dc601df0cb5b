package unnamed;

import java.io.Serializable;

public final class PresseCaSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public PresseCaSubscription() {
		loadArticle(NewsSource.PRESSECA);
	}
}
