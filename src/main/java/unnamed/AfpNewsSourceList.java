package unnamed;

import java.io.Serializable;

public final class AfpNewsSourceList extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AfpNewsSourceList() {
		loadArticle(NewsSource.AFP);
	}
}
