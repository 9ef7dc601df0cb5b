/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction.
 */
package unnamed;

import java.io.Serializable;

public final class HandicapFrFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public HandicapFrFeed() {
		NewsSource ns = NewsSource.HANDICAPFR;
		load(ns);
	}
}
