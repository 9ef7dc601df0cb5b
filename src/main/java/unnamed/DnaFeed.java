/*
 * Sets up a MediaPage by handing its NewsSource constant to load when constructed.
 */
package unnamed;

import java.io.Serializable;

public final class DnaFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public DnaFeed() {
		NewsSource ns = NewsSource.DNA;
		load(ns);
	}
}
