package unnamed;

import java.io.Serializable;

/**
 * Article page of the UGC films feed (the code of UgcCinemaPage's links, NewsSource.UGC + "d").
 */
public final class UgcCinemaMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public UgcCinemaMobile() {
		loadArticle(NewsSource.UGC);
	}
}
