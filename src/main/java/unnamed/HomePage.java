/*
 * Builds the home page as XML: the constructor prepares a builder for the home category, and
 * getResult sets its title, adds fixed link pairs and renders.
 */
package unnamed;

/**
 * Page d'accueil
 * */
public final class HomePage extends ListingPage implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	private ServiceXmlBuilder xmlBuilder;

	public HomePage() {
		xmlBuilder = new ServiceXmlBuilder(Category.ACCUEIL.code, "list");
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		listBlock.encoding = "utf-8";
	}

	@Override
	public final String getResult() {
		xmlBuilder.title = Category.ACCUEIL.label;
		int i = 0;
		// les codes vont par paires
		while (i < 22) {
			// The loop reads codes[0] to codes[21] as eleven pairs (i = 0, 2, … 20), so codes
			// needs at least 22 entries.
			xmlBuilder.addLink(Category.codes[i], Category.codes[i + 1], "blank");
			i = i + 2;
		}
		return xmlBuilder.buildPageXml();
	}
}
