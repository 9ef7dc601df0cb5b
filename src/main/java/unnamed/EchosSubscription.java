package unnamed;

import java.io.Serializable;

public final class EchosSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EchosSubscription() {
		loadArticle(NewsSource.LESECHOS);
	}
}
