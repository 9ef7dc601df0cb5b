package unnamed;

import java.io.Serializable;

/**
 * Header sent to the GUI in front of the result: the source url ("ctrl+t"), the favourite entry
 * ("alt+r") and the sub-label of the list to return to.
 */
public final class ResultBuilder implements Serializable {

	private static final long serialVersionUID = 1L;
	public String list;
	public String url;
	public String body = "";
	public String output;
	public String format;
	public boolean enabled;

	public final boolean hasList() {
		return list != null && !list.equals("");
	}

	public final void setList(String list) {
		this.list = list;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Sets the favourite entry: code, title and arguments separated by "|". */
	public final void setFavourite(String code, String title, String args) {
		this.format = code + "|" + title + "|" + args;
	}

	public final boolean isEmpty() {
		return !hasList();
	}

	/** The body, prefixed with the url and followed by the format and list entries when set. */
	public final String serialize() {
		StringBuffer buffer = new StringBuffer(body);
		output = body;
		if (url != null) {
			buffer = new StringBuffer();
			buffer.append("#url|").append(url).append("\n").append(body);
		}
		if (format != null)
			buffer.append("#f|").append(format);
		if (hasList())
			buffer.append("\n#list ").append(list);
		return buffer.toString().trim() + "\n";
	}
}
