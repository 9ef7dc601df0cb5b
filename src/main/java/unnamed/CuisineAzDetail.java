/*
 * Lists the sections of a recipe page as numbered links. The constructor sets the URL pattern, the
 * article bounds and the heading markers used to split sections. getProperty extracts the
 * headings, skips those containing "Préparation", and links each remaining one back to the same
 * source URL with its rank appended after "!!".
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Sections d'une recette de cuisine.
 */
public final class CuisineAzDetail extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1;

	private String pagePattern = "%1";
	private ContentExtractor articleParser = new ContentExtractor(new String[] {"<h2"}, new String[] {"</article>"});
	/**
	 * The start and end marker arrays are parallel, three entries each: the bold span, the h2 and
	 * the h3 headings.
	 */
	private UrlFilters sectionParser = new UrlFilters(new String[] { "<span class=\"dblock bold txt-dark-gray\">", "<h2", "<h3" }, new String[] { "</span>", "</h2>", "</h3>" });

	public CuisineAzDetail() {
		super();
		super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		super.pageInfo.label = HobbySource.CUISINEAZ_DETAIL.code;
		super.pageInfo.subLabel = HobbySource.CUISINEAZ_DETAIL_DETAIL.code;
		super.pageInfo.value = HobbySource.CUISINEAZ.title;
		// Copies the heading markers into the category filter, which getProperty hands to the
		// parser.
		super.categoryFilter.copyFrom(this.sectionParser);
		super.listBlock.setUrl(this.pagePattern);
		super.listBlock.encoding = "utf-8";
		super.filterSet.copyFrom(this.articleParser);
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(final String html) {
		final HtmlPageParser parser = new HtmlPageParser(html, super.categoryFilter, super.getTitle());
		parser.allowWildcard = true;
		parser.sawEpisode = true;
		final ArrayList list = parser.extractLinks();
		final String target = getSourceUrl();
		int j = 0;
		for (int i = 0; i < list.size(); i++) {
			final Item bean = (Item) list.get(i);
			final String note = bean.note;
			// Skipped headings do not consume a number, so numbering has no gaps: headings
			// Ingrédients, Préparation, Conseils become "1 Ingrédients" and "2 Conseils".
			if (note.indexOf("Préparation") != -1) {
				continue;
			}
			final String title = (j + 1) + " " + bean.note;
			super.addLinkWithTarget(title, target + "!!" + bean.rank, bean.getVerifiedMarker());
			j++;
		}
		// Holds the number of kept sections, zero when no heading was found or every one was
		// skipped.
		this.resultCount = j;
		if (j == 0) {
			// With no section the text list is cleared and the raw link filter html is returned.
			super.textFilter.list = null;
			return super.linkFilter.html;
		}
		// j = 1 gives "1 section", j = 3 gives "3 sections".
		String result = MessageFormat.format("{0} section{1}", Integer.valueOf(j), (j == 1 ? "" : "s"));
		if (!isAnchorDisplay()) {
			result = super.pageInfo.getValue() + " - " + result;
		}
		super.linkFilter.title = "";
		return super.renderWithLabels(result, HobbySource.CUISINEAZ.code + "/0", HobbySource.CUISINEAZ.title);
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isHtmlMode() {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public final String getSourceCode() {
		return HobbySource.CUISINEAZ_TREE.code;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}
}
