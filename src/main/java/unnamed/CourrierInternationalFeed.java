/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction, binding
 * it to that source.
 */
package unnamed;

import java.io.Serializable;

public final class CourrierInternationalFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public CourrierInternationalFeed() {
		NewsSource ns = NewsSource.COURRIERINTERNATIONAL;
		load(ns);
	}
}
