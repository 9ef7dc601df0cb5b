/*
 * Sets up a MediaPage by handing its NewsSource constant to load when constructed.
 */
package unnamed;

import java.io.Serializable;

public final class LeJddFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LeJddFeed() {
		NewsSource ns = NewsSource.LEJDD;
		load(ns);
	}
}
