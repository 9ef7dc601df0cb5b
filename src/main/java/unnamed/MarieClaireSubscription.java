package unnamed;

import java.io.Serializable;

public final class MarieClaireSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MarieClaireSubscription() {
		loadArticle(NewsSource.MARIECLAIRE);
	}
}
