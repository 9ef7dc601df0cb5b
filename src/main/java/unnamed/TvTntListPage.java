/*
 * Hour-choice page for TVTNT, built from its hour-choice and TVTNT codes and titles, with "0".
 */
package unnamed;

public final class TvTntListPage extends HourChoicePage {
	private static final long serialVersionUID = 1L;

	public TvTntListPage() {
		super(Channel.TVTNT_CHOISIRHEURE.code,
				Channel.TVTNT.code,
				Channel.TVTNT_CHOISIRHEURE.title,
				Channel.TVTNT.title,
				"0");
	}
}
