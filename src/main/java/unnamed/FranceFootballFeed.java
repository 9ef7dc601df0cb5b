/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction.
 */
package unnamed;

import java.io.Serializable;

public final class FranceFootballFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public FranceFootballFeed() {
		NewsSource ns = NewsSource.FRANCEFOOTBALL;
		load(ns);
	}
}
