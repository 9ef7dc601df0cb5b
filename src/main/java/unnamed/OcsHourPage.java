/*
 * Day-choice page copied from Channel.TVOCS, with subLabel set to TVOCS_CHOISIRHEURE's code.
 */
package unnamed;

public final class OcsHourPage extends DayChoicePage {
	private static final long serialVersionUID = 1L;

	public OcsHourPage() {
		super(Channel.TVOCS);
		pageInfo.subLabel = Channel.TVOCS_CHOISIRHEURE.code;
	}
}
