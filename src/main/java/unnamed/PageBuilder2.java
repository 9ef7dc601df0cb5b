package unnamed;

import localisateur.LocalisateurMessages;

/**
 * Describes the html input form of a service: heading, hidden source code, label, input type,
 * placeholder and help text.
 */
public final class PageBuilder2 {
	public String title;
	public String sourceName;
	public String label;
	public String inputType = "text";
	public String placeholder;
	public String help;
	private LocalisateurMessages messages = LocalisateurMessages.getInstance();

	public PageBuilder2(String code, String heading, String labelPrefix, String segment, String options) {
		this.title = heading;
		this.sourceName = code;
		this.label = labelPrefix;
		this.placeholder = segment;
		this.help = options;
	}

	public String getMessage(String key) {
		try {
			String message = messages.getString(key);
			return message == null ? "" : message;
		} catch (Exception e) {
			return "";
		}
	}
}
