/*
 * Holds a result's title, HTML body and item list, with localized text looked up through
 * LocalisateurMessages.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localisateur.LocalisateurMessages;

public class ResultMessage implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public List items = new ArrayList();
	public String title = null;
	public String html = null;
	private LocalisateurMessages messages = LocalisateurMessages.getInstance();
	
	public ResultMessage(){}
	
	public ResultMessage(final String[] items){
		super();
		this.items.addAll(Arrays.asList(items));
	}
	
	/**
	 * Replaces any earlier body; the message is inserted as is between an opening p tag with a
	 * newline and a closing p tag.
	 */
	public final void setParagraph(final String message) {
		this.html = "<p>\n"+message+"</p>";
	}
	
	/**
	 * Falls back to the key itself when the lookup throws, and to an empty string when it returns
	 * null.
	 */
	public final String localize(final String messageId) {
		String result = messageId;
		
		try {
			result = this.messages.getString(messageId);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return result!= null ? result : "";
	}
	
	public final String getTitle() {
		return title;
	}
	public final void setTitle(final String title) {
		this.title = title;
	}
	public final String getHtml() {
		return html;
	}
	public final List getItems() {
		return items;
	}
}
