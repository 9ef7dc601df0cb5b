/*
 * Checked exception for a page that cannot be shown; an empty message falls back to the default
 * text.
 */
package unnamed;

public final class PageDisplayException extends Exception {

	private static final long serialVersionUID = 1L;

	private static String defaultMessage = "La page ne peut pas être affichée par le Localisateur";

	public PageDisplayException() {
		super(defaultMessage);
	}

	public PageDisplayException(String s) {
		super(s.equals("") ? defaultMessage : s);
	}
}
