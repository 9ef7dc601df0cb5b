/*
 * Sets up a TextNewsPage by passing its NewsSource constant to loadArticle when constructed.
 */
package unnamed;

import java.io.Serializable;

public final class BibaMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public BibaMobile() {
		loadArticle(NewsSource.BIBA);
	}
}
