/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction, binding
 * it there.
 */
package unnamed;

import java.io.Serializable;

public final class LeMondeDiplomatiqueFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public LeMondeDiplomatiqueFeed() {
		NewsSource ns = NewsSource.LEMONDEDIPLOMATIQUE;
		load(ns);
	}
}
