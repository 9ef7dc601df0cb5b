/*
 * Result message preset with a localized title and a localized no-list paragraph, each looked up
 * by message key in the constructor.
 */
package unnamed;

import java.io.Serializable;

public final class ListResultMessage extends ResultMessage  implements Serializable  {
	private static final long serialVersionUID = 1L;

	public ListResultMessage(){
		super();
		this.title =this.localize("msg.list.result");
		this.setParagraph(this.localize("msg.nolist.list"));
	}
	
}
