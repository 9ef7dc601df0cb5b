/*
 * Builds the menu of place categories around a position given as two arguments, latitude then
 * longitude, and ends it with a return entry to the proximity service menu.
 */
package unnamed;

/**
 * Menu pour obtenir un service
 */
public final class ProximityPlacesAction extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * Menu pour lancer une recherche de services
	 */
	public ProximityPlacesAction() {
		new UrlCodec();
		this.pageInfo.label = RatpRoute.PROXIMITE_GOOGLEPLACE.code;
		this.pageInfo.subLabel = RatpRoute.PROXIMITE_GOOGLEPLACE_DETAIL.code;

		this.pageInfo.value = RatpRoute.PROXIMITE_GOOGLEPLACE.title;
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.listBlock.mode = 2;
	}

	/**
	 * Menu
	 */
	@Override
	public String getProperty(String lang) {
		String lat = this.arguments[0];
		String lon = this.arguments[1];

		// Libellés par paires, le lien porte l'indice du code
		for(int i = 0; i < 16; i += 2) {
			addLink(RatpRoute.MENU_LABELS[i], (i + 1) + "," + lat + "," + lon);
		}

		addEntry("Retour service", lat + "," + lon, "", RatpRoute.PROXIMITE_MENU.code);
		return renderState("Sélectionnez un lieu");
	}

	/**
	 * Redirection
	 */
	@Override
	public void loadPage() {
		saveStats();
		this.resultHtml = "Station de transports à proximité, service gtfs";
	}

	@Override
	public boolean isCaching() {
		return true;
	}

	@Override
	public boolean keepMarkup() {
		return false;
	}

	@Override
	public boolean isListOnly() {
		return false;
	}
}
