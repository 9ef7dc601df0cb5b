/*
 * Answers with the same localisateurService XML text view as GuidageOusuisjeTask, built from the
 * place reverse-geocoded from the first two arguments and this route's title. Here repeat is 10
 * instead of 11. loadPage only records statistics and sets a placeholder result.
 */
package unnamed;

public final class GuidageToutesAnnoncesTask extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public GuidageToutesAnnoncesTask() {
		super();
		this.pageInfo.label = RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.code;
	}

	
	@Override
	public final String getProperty(String args) {
		
			String cityName =new Geocoder().reverseGeocode(this.arguments[0], this.arguments[1]);
			return "<localisateurService>\n"+
					 "<view>text</view>\n"+
					 "<repeat>10</repeat>\n" +
					 "<text>"+cityName+", " + RatpRoute.AIDEGUIDAGE_TOUTES_ANNONCES.title + "</text>\n" +
					 "</localisateurService>";
		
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
