package unnamed;

import java.io.Serializable;

public final class SciencePressSourceList extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SciencePressSourceList() {
		loadArticle(NewsSource.AGENCESCIENCEPRESSE);
	}
}
