/*
 * Lists the level 1 to 4 headings of a French Wiktionary entry; the word fills "%1" in the URL
 * pattern. In list mode the response is returned unchanged. Otherwise each kept heading becomes a
 * link to the source URL, "!!" and the item's rank, with the item's verified marker as target. The
 * count of counted headings builds the title.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/** Definition du mot de Wikitionnary */
public final class WiktionaryArticlePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	private String pattern = "https://fr.wiktionary.org/wiki/%1";

	/**
	 * The body ends at the navigation div or at "/body".
	 */
	private ContentExtractor bodyMarkers = new ContentExtractor(new String[] { "<body" },
			new String[] { "<div id=\"mw-navigation\">", "/body" });

	private TagList cleanupRules = new TagList(new String[] { "&#160;", " ", "<p", "\r<p", "<li", "\n<li", "Modifier</a>", "",
			"Modifier le code</a>", "</a>" });

	private UrlFilters headingMarkers = new UrlFilters(new String[] { "<h1", "<h2", "<h3", "<h4" },
			new String[] { "</h1>", "</h2>", "</h3>", "</h4>" });

	/** Créer une recherche d'articles de Wiktionnary */
	public WiktionaryArticlePage() {
		pageInfo.label = CultureSource.WIKTIONNAIRE.code;
		pageInfo.subLabel = CultureSource.WIKTIONNAIRE_DETAIL.code;
		pageInfo.value = CultureSource.WIKTIONNAIRE.title;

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
		if (listMode) {
			return response;
		} else {
			HtmlPageParser parser = new HtmlPageParser(response, categoryFilter, getTitle());
			ArrayList<Item> links = parser.extractLinks();

			int resultCount = 0;
			for (int i = 0; i < links.size(); i++) {
				Item link = links.get(i);
				String data = HtmlTableParser.stripTags(link.note).replace("Modifier", "");
				// Uses the same filtering as the Wikipedia list, and also drops headings starting
				// with "Wiktionnaire".
				if (data.length() > 3 && !data.startsWith("Sommaire") && !data.startsWith("Wiktionnaire")) {
					String domain = getSourceUrl();
					String heading = "";
					if (link.note.startsWith("<h1")) {
						heading ="1 ";
					} else if (link.note.startsWith("<h2")) {
						heading ="2 ";
					} else if (link.note.startsWith("<h3")) {
						heading ="3 ";
					} else if (link.note.startsWith("<h4")) {
						heading ="4 ";
					}
					addLinkWithTarget(heading + data, domain + "!!" + link.rank, link.getVerifiedMarker());
					// When the source URL is "*", headings are still added but not counted. If
					// every heading is like that, the method takes the no-result branch and
					// returns linkFilter's title.
					if (!domain.equals("*")) {
						resultCount++;
					}
				}
			}

			this.resultCount = resultCount;
			if (resultCount != 0) {
				String suffix = (resultCount == 1) ? "" : "s";
				// For example, 2 headings give "2 Titres de niveau 1 à 4".
				String message = MessageFormat.format("{0} Titre{1} de niveau 1 à 4", resultCount, suffix);
				if (!isAnchorDisplay()) {
					message = pageInfo.getValue() + " - " + message;
				}
				return renderWithLabels(message, CultureSource.WIKTIONNAIRE.code + "/0", CultureSource.WIKTIONNAIRE.title);
			}
			String title = linkFilter.title;
			textFilter.list = null;
			return title;
		}
	}

    /** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
