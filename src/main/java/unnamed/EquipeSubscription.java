package unnamed;

import java.io.Serializable;

public final class EquipeSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public EquipeSubscription() {
		loadArticle(NewsSource.LEQUIPE);
	}
}
