/*
 * Canal TV DayChoicePage whose sub-label leads on to the Canal hour choice.
 */
package unnamed;

public final class CanalTvTimeChoice extends DayChoicePage {
	private static final long serialVersionUID = 1L;
	public CanalTvTimeChoice() {
		super(Channel.TVCANAL);
		pageInfo.subLabel = Channel.TVCANAL_CHOISIRHEURE.code;
	}
}
