/*
 * Answers with a small localisateurService XML text view, with repeat set to 11. The view names
 * the place found by reverse geocoding the first two arguments, followed by this route's title.
 * loadPage only records statistics and sets a placeholder result.
 */
package unnamed;

public final class GuidageOusuisjeTask extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public GuidageOusuisjeTask() {
		super();
		this.pageInfo.label = RatpRoute.AIDEGUIDAGE_OUSUISJE.code;
	}

	@Override
	public final String getProperty(final String args) {
		String cityName = new Geocoder().reverseGeocode(this.arguments[0], 
				this.arguments[1]);
		return "<localisateurService>\n"+
		       "<view>text</view>\n"+
		       "<repeat>11</repeat>\n" +
		       "<text>"+cityName+", " + RatpRoute.AIDEGUIDAGE_OUSUISJE.title + "</text>\n" +
		       "</localisateurService>";
	}

    @Override
	public final void loadPage() {
		saveStats();
		this.resultHtml  = "******************************";
		
	}

    @Override
	public final boolean isCaching() {
		return true;
	}
}
