package unnamed;

public final class GuidageMenuTask extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public GuidageMenuTask() {
		super();
		// Menu pages use the list type and list mode 2.
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.pageInfo.label = Endpoint.AIDEGUIDAGE_MENU.label;
		this.pageInfo.subLabel = Endpoint.AIDEGUIDAGE_MENU.label;
		this.listBlock.mode = 2;
	}

	@Override
	public final String getProperty(final String args) {
		// Each entry carries both coordinate arguments joined by "!!"; arguments must have at
		// least two elements.
		this.addEntry(Endpoint.AIDEGUIDAGE_TOUTES_ANNONCES.value, 
				this.arguments[0]+"!!"+this.arguments[1], 
				"", 
				Endpoint.AIDEGUIDAGE_TOUTES_ANNONCES.label);
		this.addEntry(Endpoint.AIDEGUIDAGE_OUSUISJE.value, 
				this.arguments[0]+"!!"+this.arguments[1], 
				"", 
				Endpoint.AIDEGUIDAGE_OUSUISJE.label);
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
