/*
 * Sets up an HourChoicePage for Canal TV with the Canal codes, the Canal titles and "2", and
 * points its sub-label at the Canal list.
 */
package unnamed;

public final class CanalTvChannelList extends HourChoicePage {
	private static final long serialVersionUID = 1L;
	public CanalTvChannelList() {
		super(
				Channel.TVCANAL_CHOISIRHEURE.code, Channel.TVCANAL.code,
				Channel.TVCANAL_CHOISIRHEURE.title, Channel.TVCANAL.title, "2");
		pageInfo.subLabel = Channel.TVCANAL_LIST.code;
	}
}
