/*
 * Sets up a TextNewsPage by handing its NewsSource constant to loadArticle at construction time.
 */
package unnamed;

import java.io.Serializable;

public final class CerveauPsychoMobile extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public CerveauPsychoMobile() {
		loadArticle(NewsSource.CERVEAUPSYCHO);
	}
}
