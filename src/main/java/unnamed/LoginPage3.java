package unnamed;

import java.text.MessageFormat;

/**
 * BasePage2 that appends a login or logout form when the page needs a login. As written,
 * isLoggedIn always returns false, so the login form is the one shown.
 */
public class LoginPage3 extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	/** Detail pages: the download page code their login or download form goes to, and the book key. */
	public String cityCode;
	public String code = "";

	/** Account pages always show the form; detail pages may say otherwise. */
	public boolean needsLogin() {
		return true;
	}

	/** Detail pages show the page whose url is given as argument; account pages set their own. */
	public LoginPage3() {
		listBlock.setUrl("%1");
	}
	
	public boolean isLoggedIn() {
		return false;
	}
	
	public void onLogin(String user, String password) {
		// do nothing
	}

	@Override
	protected final String finalizeOutput(String result) {
		// Pages that need no login get the result unchanged.
		if (!this.needsLogin())
			return result;

		if (!isLoggedIn()) {
			// {2} is the feed label, or the download page of a detail page, and is sent as both "s"
			// and "ns"; {8} then carries the book key as "p3". {7} is the fixed value "12" for "nc".
			final String loginForm = 
					"<h1>{0}</h1>{1}" +
					"<form name=\"lsearch\" action=\"/ilocalisateur/rest/html/login\" " +
						"method=\"post\"><input name=\"a\" type=\"hidden\" value=\"e\" />" +
						"<input name=\"s\" type=\"hidden\" value=\"{2}\" />" +
						"<input name=\"ns\" type=\"hidden\" value=\"{2}\" />" +
						"<p><label for=\"id1\">{3}</label></label>" +
						"<input id=\"id1\" name=\"p\" type=\"text\" value=\"\" required/></p>" +
						"<p><label for=\"id2\">{4}</label></label>" +
						"<input id=\"id2\" name=\"p2\" type=\"password\" value=\"\" required/></p>" +
						"{8}<input type=\"submit\" value=\"{5}\" /><input type=\"reset\" value=\"{6}\" /> " +
						"<input name=\"nc\" type=\"hidden\" value=\"{7}\" /></form>";
			// MessageFormat treats single quotes as escapes, so a message text containing ' can
			// lose characters.
			result += MessageFormat.format(loginForm,
					getMessage("msg.connect"),
					getMessage("msg.connect.1"),
					cityCode == null ? this.pageInfo.getLabel() : cityCode,
					getMessage("msg.connect.user"),
					getMessage("msg.connect.pwd"),
					getMessage("msg.connect.info"),
					getMessage("msg.connect.reset"),
					"12",
					cityCode == null ? "" : "<input name=\"p3\" type=\"hidden\" value=\"" + code + "\" />");
		}
		else if (cityCode != null) {
			// Logged in on a detail page: a link to the download page, which takes the stored
			// credentials for the "*" user.
			result += "<p><a href=\"/ilocalisateur/rest/service/" + cityCode + "."
					+ new UrlCodec().encodeText("*!!*!!" + code) + "\">Télécharger le livre</a></p>";
		}
		else {
			// Logout form: it posts "*" as both user and password.
			final String loginForm = 
					"<form name=\"lsearch\" action=\"/ilocalisateur/rest/html/login\" " +
						"method=\"post\"><input name=\"a\" type=\"hidden\" value=\"e\" />" +
						"<input name=\"s\" type=\"hidden\" value=\"{0}\" />" + 
						"<input name=\"ns\" type=\"hidden\" value=\"{0}\" />" +
						"<input name=\"p\" type=\"hidden\" value=\"*\" />" +
						"<input name=\"p2\" type=\"hidden\" value=\"*\" />" +
						"<input type=\"submit\" value=\"{1}\" /><input name=\"nc\" type=\"hidden\" value=\"{2}\" /></form>";
			result += MessageFormat.format(loginForm, this.pageInfo.getLabel(), 
					getMessage("msg.connect.off"), "12");
		}
		return result;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
