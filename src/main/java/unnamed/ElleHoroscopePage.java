package unnamed;

import java.util.Arrays;

/**
 * Daily horoscope of the zodiac sign given by its index (0 = Bélier); with no argument, the list of signs.
 */
public class ElleHoroscopePage extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private TagList paragraphs = new TagList(new String[]{"<p>", "#*<p>", "</h1>", "</h1>#*"});
	// Pairs laid out flat as URL then sign name, so sign i sits at indices 2*i and 2*i+1.
	private String[] signs;
	private static final String[] ZODIAC = {"https://www.elle.fr/Astro/Horoscope/Quotidien/Belier", "Bélier",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Taureau", "Taureau",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Gemeaux", "Gémeaux",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Cancer", "Cancer",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Lion", "Lion",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Vierge", "Vierge",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Balance", "Balance",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Scorpion", "Scorpion",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Sagittaire", "Sagittaire",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Capricorne", "Capricorne",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Verseau", "Verseau",
		"https://www.elle.fr/Astro/Horoscope/Quotidien/Poissons", "Poissons"};

	public ElleHoroscopePage() {
		this(Channel.HOROSCOPE, ZODIAC);
	}

	/** Another Elle horoscope laid out the same way: its catalogue entry and its (URL, sign name) pairs. */
	protected ElleHoroscopePage(Channel channel, String[] signs) {
		this.signs = signs;
		pageInfo.copyFrom(channel);
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		// The sign text is shown as text: no link list, one paragraph per line.
		pageInfo.subLabel = "";
		pageInfo.value = pageInfo.getValue() + "\n";
		itemFilter.tags = paragraphs.tags;
		listBlock.urls = Arrays.asList(signs);
		// The daily text runs from the page heading to the end of the article.
		filterSet.copyFrom(new ContentExtractor(new String[]{"<h1"}, new String[]{"</article>"}));
	}

	@Override
	public final void checkArguments(String[] args) {
		if (args.length > 0 && !args[0].trim().equals("")) {
			int idx = Integer.valueOf(args[0].trim());
			if (idx >= 0 && idx < signs.length / 2)
				listBlock.setUrl(signs[2 * idx]);
		}
		super.checkArguments(args);
	}

	@Override
	public final void loadPage() throws ConnectionException {
		// With no sign chosen nothing is fetched; the sign list is built by getProperty.
		if (!listBlock.getUrl().equals("")) {
			super.loadPage();
			return;
		}
		saveStats();
		// The sign links lead back to this page.
		pageInfo.subLabel = pageInfo.label;
		filterSet.includes = null;
		filterSet.excludes = null;
		resultHtml = "*************************";
	}

	@Override
	public final String getProperty(String text) {
		if (listBlock.getUrl().equals(""))
			return buildPageCountMessage();
		return super.getProperty(text);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
