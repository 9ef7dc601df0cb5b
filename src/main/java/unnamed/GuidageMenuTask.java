/*
 * Builds a two-entry service menu page. The constructor marks the page as a custom list shown in
 * list mode 2, and getProperty adds the two guidance entries before rendering them with a
 * selection prompt. loadPage only records statistics and sets a placeholder result.
 */
package unnamed;

public final class GuidageMenuTask extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public GuidageMenuTask() {
		super();
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.pageInfo.label = RatpRoute.AIDEGUIDAGE_MENU.code;
		this.pageInfo.subLabel = RatpRoute.AIDEGUIDAGE_MENU.code;
		this.listBlock.mode = 2;
	}

	@Override
	public final String getProperty(final String args) {
		// Each entry carries the first two arguments joined by '!!', so arguments needs at least
		// two elements; these entries are added again on every call.
		this.addEntry(RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.title, 
				this.arguments[0]+"!!"+this.arguments[1], 
				"", 
				RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.code);
		this.addEntry(RatpRoute.AIDEGUIDAGE_OUSUISJE.title, 
				this.arguments[0]+"!!"+this.arguments[1], 
				"", 
				RatpRoute.AIDEGUIDAGE_OUSUISJE.code);
		return super.renderState("S\u00e9lectionnez un service");
	}
	
	@Override
	public final boolean isCaching() {
		return true;
	}

    @Override
	public final void loadPage() {
		saveStats();
		this.resultHtml  = "******************************";
		
	}

}
