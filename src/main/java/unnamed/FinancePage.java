/*
 * Finance listing page whose content is a menu built from the Portal values, ending with a link
 * back to the home menu.
 */
package unnamed;

public final class FinancePage extends ListingPage implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public FinancePage() {
		
		super(Category.ECONOMIE.code, Category.ECONOMIE.label, "finance", Category.ECONOMIE.label);
	}

	@Override
	public final String buildContent() {
		ServiceXmlBuilder menu = new ServiceXmlBuilder(Category.ECONOMIE.code, "list");
		menu.title = Category.ECONOMIE.label;
		String tagString = "finance";
		// A portal is listed only if it has flag M, its tag is "finance", and its code is not
		// empty; each becomes a link labelled with its code that points to its URL.
		for (Portal portal : Portal.values()) {
			if (portal.hasFlagM()) {
				if (portal.tag.equals(tagString)) {
					if (!portal.code.equals("")) {
						menu.addLink(portal.code, portal.url, "0");
					}
				}
			}
		}
		return menu.buildMobileXml(Category.ACCUEIL.code + "/0", "Retour Menu");
		
	}

}
