/*
 * Day-choice page copied from Channel.TVCINE, with subLabel then set to TVCINE_CHOISIRHEURE's
 * code.
 */
package unnamed;

public final class CineHourPage extends DayChoicePage {
	private static final long serialVersionUID = 1L;

	public CineHourPage() {
		super(Channel.TVCINE);
		pageInfo.subLabel = Channel.TVCINE_CHOISIRHEURE.code;
	}
}
