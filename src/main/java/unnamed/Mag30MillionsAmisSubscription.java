package unnamed;

import java.io.Serializable;

public final class Mag30MillionsAmisSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public Mag30MillionsAmisSubscription() {
		loadArticle(NewsSource.MAG30MILLIONSAMIS);
	}
}
