/*
 * Sets up an HourChoicePage for cable TV with the cable codes, the cable titles and "3", and
 * points its sub-label at the cable list.
 */
package unnamed;

public final class CableTvChannelList extends HourChoicePage {
	private static final long serialVersionUID = 1L;
	public CableTvChannelList() {
		super(
				Channel.TVCABLE_CHOISIRHEURE.code, Channel.TVCABLE.code,
				Channel.TVCABLE_CHOISIRHEURE.title, Channel.TVCABLE.title, "3");
		pageInfo.subLabel = Channel.TVCABLE_LIST.code;
	}
}
