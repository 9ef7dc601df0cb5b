/*
 * Returns part of a fetched Wikipedia article, chosen by the character offset in arguments[1]. An
 * offset of 0, or a value that does not parse as an integer, returns the article from its first
 * "<h1", with "##" before each h1 to h3 tag. Any other offset returns the text from that offset up
 * to the next h1, h2 or h3 tag.
 */
package unnamed;

/** Section d'un article de Wikipedia */
public final class WikipediaSectionPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	private String pattern = "%1";

	private ContentExtractor bodyMarkers = new ContentExtractor(new String[] { "<body" }, new String[] { "/body" });

	private TagList cleanupRules = new TagList(new String[] { "&#160;", " ", "<p", "\n<p", "<li", "\n<li", "Modifier</a>", "",
			"Modifier le code</a>", "</a>" });

	/** Créer un contenu d'article de Wikipedia */
	public WikipediaSectionPage() {
		pageInfo.label = CultureSource.WIKIPEDIA_DETAIL_DETAIL.code;
		pageInfo.value = CultureSource.WIKIPEDIA.title + "\n";

		listBlock.setUrl(pattern);
		listBlock.mode = 2;
		listBlock.encoding = "utf-8";
		itemFilter.tags = cleanupRules.tags;
		filterSet.copyFrom(bodyMarkers);
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(String response) {
		int sectionStart;
		try {
			sectionStart = Integer.valueOf(arguments[1]);
		} catch (NumberFormatException ex) {
			sectionStart = 0;
		}
		if (sectionStart == 0) {
			int headingStart = response.indexOf("<h1", sectionStart + 1);
			if (headingStart != -1) {
				response = response.substring(headingStart);
			}
			return response.replace("<h1", "##<h1").replace("<h2", "##<h2").replace("<h3", "##<h3");
		} else {
			int responseLength = response.length();
			// Searching from offset + 1 skips the heading at the offset itself, and a missing tag
			// counts as the end of the response. For example, offset 120 with the next "<h3" at
			// 480 and no later h1 or h2 yields substring(120, 480).
			int start1 = response.indexOf("<h1", sectionStart + 1);
			if (start1 == -1) {
				start1 = responseLength;
			}
			int start2 = response.indexOf("<h2", sectionStart + 1);
			if (start2 == -1) {
				start2 = responseLength;
			}
			int start3 = response.indexOf("<h3", sectionStart + 1);
			if (start3 == -1) {
				start3 = responseLength;
			}
			String section = response.substring(sectionStart, Math.min(Math.min(start1, start2), start3));
			if (isAnchorDisplay()) {
				section += "\n#*Faites Entrer ou Tabulation pour revenir à la liste des sections";
			}
			return section;
		}
	}

    /** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
