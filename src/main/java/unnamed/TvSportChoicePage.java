/*
 * Day-choice page for TVSPORT, with TVSPORT_CHOISIRHEURE as its sub-label.
 */
package unnamed;

public final class TvSportChoicePage extends DayChoicePage {
	private static final long serialVersionUID = 1L;

	public TvSportChoicePage() {
		super(Channel.TVSPORT);
		pageInfo.subLabel = Channel.TVSPORT_CHOISIRHEURE.code;
	}
}
