/*
 * Sets up a TextNewsPage by passing its one NewsSource constant to loadArticle when constructed.
 */
package unnamed;

import java.io.Serializable;

public final class AllocineMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AllocineMobile() {
		loadArticle(NewsSource.ALLOCINE);
	}
}
