package unnamed;

/**
 * Météo-France forecast search for a French town, sent as a form post; a picked result link
 * (http://...) is then fetched directly.
 */
public class MeteoFrancePage extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private String title = Channel.METEOFRANCE.title;
	private String baseUrl = "http://www.meteofrance.com/recherche/resultats";
	private String[] queryParams = {"facet=previsions", "lieuId=", "lieuType=", "search-type=france", "query"};
	// The search answer is a list of forecast links; a forecast page is shown as text, one
	// paragraph per line.
	private UrlFilters resultLinks = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"});
	private TagList paragraphs = new TagList(new String[]{"<p>", "#*<p>", "<li>", "#*<li>"});
	private ContentExtractor forecastText = new ContentExtractor(new String[]{"<h1"}, new String[]{"</body>"});
	private boolean forecast = false;
	public MeteoFrancePage() {
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		pageInfo.label = Channel.METEOFRANCE.code;
		pageInfo.subLabel = Channel.METEOFRANCE.code;
		pageInfo.value = title;
		listBlock.setUrl(baseUrl);
		listBlock.setParams(queryParams);
		listBlock.sourceId = "1";
		categoryFilter.includes = resultLinks.getIncludes();
		categoryFilter.excludes = resultLinks.getExcludes();
		itemFilter.tags = paragraphs.tags;
	}
	@Override
	public void checkArguments(String[] args) {
		if (args.length == 1) {
			String arg0 = args[0].toLowerCase();
			if (arg0.startsWith("http://")) {
				listBlock.setUrl(args[0]);
				listBlock.sourceId = "4";
				String[] params = {"%1"};
				listBlock.setParams(params);
				listBlock.mode = 1;
				forecast = true;
				pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
				pageInfo.subLabel = "";
				pageInfo.value = pageInfo.getValue().trim() + "\n";
				filterSet.copyFrom(forecastText);
			}
		}
		super.checkArguments(args);
	}
	@Override
	public String getProperty(String text) {
		if (forecast)
			return super.getProperty(text);
		return buildListResult(text);
	}
	@Override
	public boolean isCaching() {
		return true;
	}
}
