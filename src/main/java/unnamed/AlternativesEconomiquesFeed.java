/*
 * Sets up a MediaPage by passing its one NewsSource constant to load during construction, so each
 * new instance is already bound to that source.
 */
package unnamed;

import java.io.Serializable;

public final class AlternativesEconomiquesFeed extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AlternativesEconomiquesFeed() {
		NewsSource ns = NewsSource.ALTERNATIVESECONOMIQUE;
		load(ns);
	}
}
