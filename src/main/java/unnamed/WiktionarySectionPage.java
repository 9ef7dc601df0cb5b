/*
 * Returns one section of a fetched Wiktionary entry: the text from the character offset in
 * arguments[1] up to the next h1 to h4 tag after it, or to the end if none follows. A value that
 * does not parse as an integer gives offset 0, which slices from the start of the response rather
 * than returning the whole entry. The constructor also sets a back link to the Wiktionary entry in
 * the culture category.
 */
package unnamed;

/** Section d'un article de Wiktionnary */
public final class WiktionarySectionPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	private String pattern = "%1";

	private ContentExtractor bodyMarkers = new ContentExtractor(new String[] { "<body" }, new String[] { "/body" });

	private TagList cleanupRules = new TagList(new String[] { "&#160;", " ", "<p", "\n<p", "<li", "\n<li", "Modifier</a>", "",
			"Modifier le code</a>", "</a>" });

	/** Créer un contenu d'article de Wiktionnary */
	public WiktionarySectionPage() {
		pageInfo.label = CultureSource.WIKTIONNAIRE_DETAIL.code;
		pageInfo.value = CultureSource.WIKTIONNAIRE.title + "\n";

		listBlock.setUrl(pattern);
		listBlock.mode = 2;
		listBlock.encoding = "utf-8";
		itemFilter.tags = cleanupRules.tags;
		filterSet.copyFrom(bodyMarkers);
		super.setBackLink(CultureSource.WIKTIONNAIRE.code, Category.CULTURE.code + "/" + CultureSource.WIKTIONNAIRE.code, CultureSource.WIKTIONNAIRE.title);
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
		{
			int responseLength = response.length();
			// Searching from offset + 1 keeps the heading at the offset inside the section.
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
			int start4 = response.indexOf("<h4", sectionStart + 1);
			if (start4 == -1) {
				start4 = responseLength;
			}
			// For example, offset 300 with the next "<h4" at 900 and the next "<h2" at 1400 yields
			// substring(300, 900).
			String section = response.substring(sectionStart, Math.min(Math.min(Math.min(start1, start2), start3), start4));
			return section;
		}
	}

    /** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
