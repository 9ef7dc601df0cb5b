package unnamed;

public final class MeteoFranceSearch extends MeteoFrancePage
implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private String title = Channel.METEOMONDE.title;
	private String baseUrl = "http://www.meteofrance.com/recherche/resultats";
	private String[] queryParams = {"facet=previsions", "lieuId=", "lieuType=", "search-type=monde", "query"};
	public MeteoFranceSearch() {
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		pageInfo.label = Channel.METEOMONDE.code;
		pageInfo.subLabel = Channel.METEOMONDE.code;
		pageInfo.value = title;
		listBlock.setUrl(baseUrl);
		listBlock.setParams(queryParams);
	}
	@Override
	public final void checkArguments(String[] args) {
		if (args.length == 1) {
			// The argument is lowercased only for the prefix test; the URL itself keeps its
			// original case.
			String arg0 = args[0].toLowerCase();
			if (arg0.startsWith("http://")) {
				listBlock.setUrl(args[0]);
				listBlock.sourceId = "4";
				String[] params = {"%1"};
				listBlock.setParams(params);
				listBlock.mode = 1;
			}
		}
		super.checkArguments(args);
	}
	@Override
	public final boolean isCaching() {
		return true;
	}
}
