/*
 * Cable TV DayChoicePage whose sub-label leads on to the cable hour choice.
 */
package unnamed;

public final class CableTvTimeChoice extends DayChoicePage {
	private static final long serialVersionUID = 1L;
	
	public CableTvTimeChoice() {
		super(Channel.TVCABLE);
		pageInfo.subLabel = Channel.TVCABLE_CHOISIRHEURE.code;
	}
}
