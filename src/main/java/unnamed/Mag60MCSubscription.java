package unnamed;

import java.io.Serializable;

public final class Mag60MCSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public Mag60MCSubscription() {
		loadArticle(NewsSource.MAG60MC);
	}
}
