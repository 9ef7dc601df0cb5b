/*
 * Configures a page whose listBlock targets the translate.googleapis.com single endpoint with the
 * parameter names in queryParams. checkArguments cleans the text argument before the base class
 * sees it, getProperty turns the response into "#*"-prefixed fragments, and finalizeOutput returns
 * trimmed text or, in HTML display, the escaped text in a paragraph followed by a search form.
 */
package unnamed;

public final class GoogleTranslatePage extends BasePage2 {

	private static final long serialVersionUID = 1L;

	public GoogleTranslatePage() {
		super.pageInfo.label = LanguageSource.GOOGLETRANSLATE.code;
		super.pageInfo.value = "";
		listBlock.setUrl(translateUrl);
		listBlock.sourceId = "1";
		listBlock.setParams(queryParams);
		listBlock.mode = 0;
		super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
	}

	/**
	 * Instance initializers run before the constructor body, so both fields are already set when
	 * the constructor passes them to listBlock.
	 */
	private String translateUrl = "https://translate.googleapis.com/translate_a/single?client=gtx";
	private String[] queryParams = {"client=gtx", "sl", "tl", "dt=t", "q"};

	@Override
	public final String getProperty(final String rawHtml) {
		String translate = "";
		// The body is cut at each "[" and each piece is read up to its first "," separator; pieces
		// that are empty, lack the separator, or contain ",""] are skipped. Quotes and literal
		// backslash-n pairs are removed, and a fragment is kept only if shorter than 26 characters
		// or containing a space, e.g. the piece "Bonjour","Hello" yields "#*Bonjour".
		String[] values = rawHtml.split("\\[");
		for(int i=0; i < values.length; i++) {
			String value = values[i].trim();
			if(value.length() == 0 || value.contains("\",\"\"]")) continue;
			int index = value.indexOf("\",\"");
			if(index == -1) continue;
			String trans = value.substring(0, index).trim();
			String join = trans.replaceAll("\"", "");
			join = join.replace("\\n", "");

			int indexesp = join.indexOf(" ");
			
			if(join.length() < 26 || indexesp != -1) translate += "#*" + join.trim();
		}
		return translate;
	}

	@Override
	public final String footerHelp() {
		String text = "";
		if (isHtmlDisplay()) text = backLinks();
		return text;
	}
	/**
	 * @param args arguments
	 */
	@Override
	public final void checkArguments(final String[] args) {
		// With fewer than three arguments nothing changes; otherwise args[2] is rewritten in
		// place, so both the base class and the caller see the cleaned text, and outside HTML
		// display the literal "localisateurgoogletranslate" is first replaced by clipboard text.
		if(args.length >= 3) {
			String value = args[2];
			if(!isHtmlDisplay()) {
				// Le texte à traduire peut être lu depuis le presse-papier
				if (value.equals("localisateurgoogletranslate")) {
					try {
						String text = ClipboardUtil.pasteFromClipboard();
						System.out.println("text " + text);
						if(text != null) value = args[2] = text;
					} catch (Exception e) {}
				}
			}
			// Line breaks and sentence ends become "., ", carriage returns, brackets and braces
			// are removed, and one pass turns double spaces into single ones, e.g. "Hi. Bye\nOk"
			// becomes "Hi., Bye., Ok".
			value = value.replace(". ", "., ");
			value = value.replace(".\n", "., ");
			value = value.replace(".\r", "., ");
			value = value.replace("\n", "., ");
			value = value.replace(". ", "., ");
			value = value.replace("\r", "");
			value = value.replaceAll("(\\[)|(\\])|(\\{)|(\\})", "");
			value = value.replaceAll("  ", " ");
			args[2] = value;
		}
		super.checkArguments(args);
	}
	
	@Override
	protected final String finalizeOutput(String text) {
		if(!isHtmlDisplay()) return text.trim();
		SearchFormPage page = new SearchFormPage(LanguageSource.IGOOGLETRANSLATE.code, LanguageSource.IGOOGLETRANSLATE.description,
				LanguageSource.IGOOGLETRANSLATE.help, LanguageSource.IGOOGLETRANSLATE.getDescription(), LanguageSource.GOOGLETRANSLATE.sourceName, LanguageSource.GOOGLETRANSLATE.sourceCode);
		text = "<p>" + escapeHtml(text) + "</p>" + page.buildForm();
		return text;
	}

	/**
	 * Escapes the five HTML-special characters, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;;
	 * null gives the empty string.
	 */
	private static String escapeHtml(final String value) {
		if (value == null) return "";
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
