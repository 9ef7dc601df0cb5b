/*
 * Runs a recipe search by putting the query into the search URL template and collecting anchor
 * blocks filtered on the "/recettes/" marker as result links. In list mode the fetched script is
 * returned unchanged. Otherwise getProperty builds the list and, only when it is non-empty, adds
 * next and prior page links and a back link before rendering.
 */
package unnamed;

/**
 * Recette de cuisine.
 */
public final class CuisineAzSearch extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1;

	private String searchUrlTemplate = "https://www.cuisineaz.com/recettes/recherche_v2.aspx?recherche=%1";
	private UrlFilters recipeParser = new UrlFilters(new String[] { "<a " }, new String[] { "</a>" }, new String[] { "/recettes/" }, new String[] { "alt=" }, null);

	public CuisineAzSearch() {
		super();
		super.pageInfo.copyFrom(HobbySource.CUISINEAZ);
		super.listBlock.setUrl(this.searchUrlTemplate);
		super.categoryFilter.copyFrom(this.recipeParser);
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(final String script) {
		if (this.listMode) {
			return script;
		}
		final String result = super.buildListResult(script);
		if (!super.textFilter.hasList()) {
			return result;
		}
		super.linkFilter.title = "";
		// Page suivante
		int nextPage = super.extractIntParam("page=");
		// The page parameter is stripped from the key so paging links can append a fresh one. For
		// the key "tarte&page=3" on page 3, the links go to "tarte&page=4" and "tarte&page=2".
		String key = ((SearchResultBuilder) this).arguments[0];
		final int pos = key.indexOf("&");
		if (pos != -1) {
			key = key.substring(0, pos);
		}
		// A missing page parameter reads as 0 and counts as page 1, which gets only a next link to
		// page 2.
		if (nextPage == 0) {
			nextPage = 1;
		}
		if (nextPage == 1) {
			super.addNextPage(key + "&page=2");
		} else {
			super.addNextPage(key + "&page=" + (nextPage + 1));
			super.addPriorPage(key + "&page=" + (nextPage - 1));
		}
		super.setBackLink(HobbySource.CUISINEAZ.code, HobbySource.CUISINEAZ.code + "/0", HobbySource.CUISINEAZ.title);
		return super.renderWithLabels(this.displayState.heading, this.pageState.backUrl, this.pageState.backText);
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
