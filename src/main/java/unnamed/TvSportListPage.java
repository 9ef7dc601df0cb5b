/*
 * Hour-choice page for TVSPORT, constructed with "1", and with TVSPORT_LIST as its sub-label.
 */
package unnamed;

public final class TvSportListPage extends HourChoicePage {
	private static final long serialVersionUID = 1L;

	public TvSportListPage() {
		super(Channel.TVSPORT_CHOISIRHEURE.code,
				Channel.TVSPORT.code,
				Channel.TVSPORT_CHOISIRHEURE.title,
				Channel.TVSPORT.title,
				"1");
		pageInfo.subLabel = Channel.TVSPORT_LIST.code;
	}
}
