/*
 * Sets up a TextNewsPage by handing its NewsSource constant to loadArticle at construction,
 * binding it there.
 */
package unnamed;

import java.io.Serializable;

public final class CourrierInternationalMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public CourrierInternationalMobile() {
		loadArticle(NewsSource.COURRIERINTERNATIONAL);
	}
}
