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
	public MeteoFrancePage() {
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		pageInfo.label = Channel.METEOFRANCE.code;
		pageInfo.subLabel = Channel.METEOFRANCE.code;
		pageInfo.value = title;
		listBlock.setUrl(baseUrl);
		listBlock.setParams(queryParams);
		listBlock.sourceId = "1";
	}
	@Override
	public void checkArguments(String[] args) {
		if (args.length == 1) {
			String arg0 = args[0].toLowerCase();
			if (arg0.startsWith("http://")) {
				listBlock.setUrl(arg0);
				listBlock.sourceId = "4";
				String[] params = {"%1"};
				listBlock.setParams(params);
				listBlock.mode = 1;
			}
		}
		super.checkArguments(args);
	}
	@Override
	public boolean isCaching() {
		return true;
	}
}
