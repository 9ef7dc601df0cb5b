package unnamed;

import java.io.Serializable;

public final class NouvelEconomisteSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NouvelEconomisteSubscription() {
		loadArticle(NewsSource.LENOUVELECONOMISTE);
	}
}
