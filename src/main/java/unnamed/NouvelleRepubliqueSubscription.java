package unnamed;

import java.io.Serializable;

public final class NouvelleRepubliqueSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NouvelleRepubliqueSubscription() {
		loadArticle(NewsSource.NOUVELLEREPUBLIQUE);
	}
}
