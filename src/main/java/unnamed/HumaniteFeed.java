/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction.
 */
package unnamed;

import java.io.Serializable;

public final class HumaniteFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public HumaniteFeed() {
		NewsSource ns = NewsSource.HUMANITE;
		load(ns);
	}
}
