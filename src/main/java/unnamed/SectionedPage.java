package unnamed;

/**
 * Shows the text of one <h2> section: args[0] is the 1-based chapter (an <h1> heading) and args[1]
 * the 1-based section inside it, as SectionPage writes its links ("2!!3").
 */
public abstract class SectionedPage extends Podcast {

	private static final long serialVersionUID = 1L;

	public SectionedPage(String section, String command) {
		super();

		info.label = section + "h";
		// Enter goes back to the sections of the chapter.
		info.subLabel = section + "d";
		info.value = "";
		info.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());

		listing.setUrl(command);

		listing.mode = 2;
	}

	@Override
	public final String getProperty(String text) {
		String chapter = part(text, "<h1>", Integer.valueOf(arguments[0]));
		String section = part(chapter, "<h2>", Integer.valueOf(arguments[1]));

		cover.list = null;
		cover.enabled = false;

		return section + "\nEntrer pour revenir aux sections";
	}

	/**
	 * The n-th part of the text that starts with the tag, up to the next one; "" when there is
	 * none.
	 */
	private static String part(String text, String tag, int n) {
		int idx = -1;
		for (int j = 0; j < n; j++) {
			idx = text.indexOf(tag, idx + 1);
			if (idx == -1) {
				return "";
			}
		}
		if (idx == -1) {
			return "";
		}
		int end = text.indexOf(tag, idx + 1);
		return end == -1 ? text.substring(idx) : text.substring(idx, end);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
