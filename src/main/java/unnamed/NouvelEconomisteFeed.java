/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction, binding
 * it.
 */
package unnamed;

import java.io.Serializable;

public final class NouvelEconomisteFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NouvelEconomisteFeed() {
		NewsSource ns = NewsSource.LENOUVELECONOMISTE;
		load(ns);
	}
}
