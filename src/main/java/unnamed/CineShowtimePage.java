/*
 * Hour-choice page for TVCINE with link suffix "5"; its subLabel, first set to the TV code by the
 * parent, is replaced here.
 */
package unnamed;

public final class CineShowtimePage extends HourChoicePage {
	private static final long serialVersionUID = 1L;

	public CineShowtimePage() {
		super(Channel.TVCINE_CHOISIRHEURE.code, Channel.TVCINE.code, Channel.TVCINE_CHOISIRHEURE.title, Channel.TVCINE.title, "5");
		pageInfo.subLabel = Channel.TVCINE_LIST.code;
	}
}
