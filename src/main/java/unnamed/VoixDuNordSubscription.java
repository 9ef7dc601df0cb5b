package unnamed;

import java.io.Serializable;

public final class VoixDuNordSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public VoixDuNordSubscription() {
		loadArticle(NewsSource.LAVOIXDUNORD);
	}
}
