/*
 * Sends the text currently on the clipboard as an email, using arguments[0] as the subject and
 * arguments[1] as the recipient. checkArguments rejects any call that does not have exactly two
 * arguments. getProperty reads the clipboard, falling back to empty text if that fails. sendMail
 * trims the text, appends a signature, and returns a French status message instead of throwing.
 */
package unnamed;

import localisateur.ServiceSendMail;

public final class MailPage extends BasePage2 {
	private static final long serialVersionUID = 1L;

	public MailPage() {
		pageInfo.label = Section.SENDMAIL.code;
		pageInfo.value = Section.SENDMAIL.title + "\n";
		listBlock.mode = 2;

	}

	@Override
	public final String getProperty(String argument) {
		String subject = arguments[0];
		String textIn = arguments[1];
		String textText;
		try {
			textText = ClipboardUtil.pasteFromClipboard().trim();
		} catch (Exception e) {
			textText = "";
		}
		// The second argument ends up as the recipient, despite being held in a variable named
		// textIn.
		return sendMail(textText, subject, textIn);
	}

	private static String sendMail(String textIn, String subject, String sendto) {
		String text = textIn;
		String url = "";
		int index;
		// The URL part is taken from the untrimmed text, so it is kept even if it comes after a
		// cut marker; for example, "A Bas de page url : x" becomes "A ", then "url : x", then the
		// signature.
		if ((index = text.indexOf("url :")) != -1) {
			url = text.substring(index);
		}
		if ((index = text.indexOf("Bas de page")) != -1) {
			text = text.substring(0, index);
		}
		if ((index = text.indexOf(", ctrl+t")) != -1) {
			text = text.substring(0, index);
		}
		text = text + "\n" + url + "\nMessage envoyé par Le Localisateur";

		try {
			new ServiceSendMail().send(subject, text, "sender@mail.example", sendto);
		} catch (Exception e1) {
			return "Le courriel n'a pas été envoyé à " + sendto;
		}
		return "Un courriel a été envoyé à " + sendto;
	}

	@Override
	public final boolean showsFooter() {
		return false;
	}

	@Override
	public final boolean isCaching() {
		return false;
	}

	@Override
	@lombok.SneakyThrows
	public final void checkArguments(String[] aArgs) {
		// A null array or any count other than two raises ExpectedValuesException, rethrown
		// unchecked through SneakyThrows.
		if ((aArgs == null) || (aArgs.length != 2)) {
			throw new ExpectedValuesException("");
		}
		super.checkArguments(aArgs);
	}

	@Override
	public final void loadPage() {
		saveStats();
		resultHtml = "******************************";
	}
}
