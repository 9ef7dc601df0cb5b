/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction.
 */
package unnamed;

import java.io.Serializable;

public final class CourrierPicardFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public CourrierPicardFeed() {
		NewsSource ns = NewsSource.COURRIERPICARD;
		load(ns);
	}
}
