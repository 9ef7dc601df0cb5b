/*
 * Sets up a TextNewsPage by handing its NewsSource constant to loadArticle at construction time.
 */
package unnamed;

import java.io.Serializable;

public final class FranceFootballMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public FranceFootballMobile() {
		loadArticle(NewsSource.FRANCEFOOTBALL);
	}
}
