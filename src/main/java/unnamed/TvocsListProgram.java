/*
 * Hour-choice page for TVOCS, passing channel codes, titles and "4" upward, with the list code as
 * sub label.
 */
package unnamed;

public final class TvocsListProgram extends HourChoicePage {
	private static final long serialVersionUID=1L;
	public TvocsListProgram(){
		super(Channel.TVOCS_CHOISIRHEURE.code,Channel.TVOCS.code,Channel.TVOCS_CHOISIRHEURE.title,Channel.TVOCS.title,"4");
		((BasePage2)this).pageInfo.subLabel=Channel.TVOCS_LIST.code;
	}
}
