/*
 * Lists the level 1 to 3 headings of a Wikipedia article whose URL is passed as argument.
 * categoryFilter holds the heading markers, so the parser yields one item per heading. Each kept
 * heading becomes a link to the source URL followed by "!!" and the item's rank. The count of kept
 * headings builds the title.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/** Article de Wikipedia */
public final class WikipediaArticlePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	private String pattern = "%1";

	private ContentExtractor bodyMarkers = new ContentExtractor(new String[] { "<body" }, new String[] { "/body" });

	private TagList cleanupRules = new TagList(new String[] { "&#160;", " ", "<p", "\r<p", "<li", "\n<li", "Modifier</a>", "",
			"Modifier le code</a>", "</a>" });

	private UrlFilters headingMarkers = new UrlFilters(new String[] { "<h1", "<h2", "<h3" },
			new String[] { "</h1>", "</h2>", "</h3>" });

	/** Créer une recherche d'articles de Wikipedia */
	public WikipediaArticlePage() {
		pageInfo.label = CultureSource.WIKIPEDIA_DETAIL.code;
		pageInfo.subLabel = CultureSource.WIKIPEDIA_DETAIL_DETAIL.code;
		pageInfo.value = CultureSource.WIKIPEDIA.title;

		categoryFilter.copyFrom(headingMarkers);
		listBlock.setUrl(pattern);
		listBlock.encoding = "utf-8";
		itemFilter.tags = cleanupRules.tags;
		filterSet.copyFrom(bodyMarkers);
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(String response) {
		HtmlPageParser parser = new HtmlPageParser(response, categoryFilter, getTitle());
		ArrayList<Item> links = parser.extractLinks();

		int resultCount = 0;
		String domain = getSourceUrl();
		// In anchor display, a first link to the whole article uses rank 0; it is not counted in
		// resultCount.
		if (isAnchorDisplay() && links.size() != 0) {
			addLink("Lire tout l'article", domain + "!!" + 0);
		}
		for (int i = 0; i < links.size(); i++) {
			Item link = links.get(i);
			String data = HtmlTableParser.stripTags(link.note).replace("Modifier", "");
			// Skips headings of three characters or fewer once tags and "Modifier" are removed,
			// and skips the "Sommaire" heading.
			if (data.length() > 3 && !data.startsWith("Sommaire")) {
				String heading = "";
				// Prefixes the level, e.g. an "<h2" heading "Histoire" becomes "2 Histoire".
				if (link.note.startsWith("<h1")) {
					heading ="1 ";
				} else if (link.note.startsWith("<h2")) {
					heading ="2 ";
				} else if (link.note.startsWith("<h3")) {
					heading ="3 ";
				}
				addLink(heading + data, domain + "!!" + link.rank);
				resultCount++;
			}
		}

		this.resultCount = resultCount;
		if (resultCount != 0) {
			String suffix = (resultCount == 1) ? "" : "s";
			// For example, 5 headings give "5 Titres de niveau 1 à 3".
			String message = MessageFormat.format("{0} Titre{1} de niveau 1 à 3", resultCount, suffix);
			if (!isAnchorDisplay()) {
				message = pageInfo.getValue() + " - " + message;
			}
			return renderWithLabels(message, CultureSource.WIKIPEDIA.code + "/0", CultureSource.WIKIPEDIA.title);
		}
		// When no heading is kept, the title comes from linkFilter and the text list is cleared.
		String title = linkFilter.title;
		textFilter.list = null;
		return title;
	}

    /** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
