/*
 * Search page that either returns an input form or a one-link menu for the term in arguments[0].
 * The menu field is created once per instance and reused by getProperty. loadPage only records
 * stats and sets a fixed introductory message.
 */
package unnamed;

public final class SearchPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private ServiceXmlBuilder menu = new ServiceXmlBuilder(Category.RECHERCHER.code, "list");

	public SearchPage() {
		pageInfo.label = SearchSource.MOBILE_SEARCH.code;
		pageInfo.value = SearchSource.MOBILE_SEARCH.title;
		listBlock.mode = 1;
	}

	@Override
	public final String getProperty(String argument) {
		String arg = arguments[0];
		// The argument "blank" gives an empty input form with a "Rechercher" submit button.
		if (arg.equals("blank")) {
			ServiceXmlBuilder builder = new ServiceXmlBuilder();
			builder.submitLabel = "Rechercher";
			return builder.buildInputXml(pageInfo);
		} else {
			// Any other term is added through the inherited addLink, then shown as a menu link
			// whose label, target and icon are all the term.
			addLink(arg, arg);
			menu.title = pageInfo.getValue();
			menu.addLink(arg, arg, arg);
			// The back link returns to the blank search form.
			return menu.buildMobileXml(Category.RECHERCHER.code + "/blank", "Retour");
		}

	}

	@Override
	public final boolean isListOnly() {
		return false;
	}

	/**
	 * Display an initial information message.
	 */
	@Override
	public final void loadPage() {
		saveStats();
		resultHtml = "Localisateur recherche un podcast, un journal, une source";
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final String footerHelp() {
		return "";
	}
}
