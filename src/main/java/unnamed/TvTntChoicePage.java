/*
 * Day-choice page for TVTNT, with TVTNT_CHOISIRHEURE as its sub-label.
 */
package unnamed;

public final class TvTntChoicePage extends DayChoicePage {
	private static final long serialVersionUID = 1L;

	public TvTntChoicePage() {
		super(Channel.TVTNT);
		pageInfo.subLabel = Channel.TVTNT_CHOISIRHEURE.code;
	}
}
