/*
 * Passes the LOCALISATEURORG section code and a fixed site address to the browser-launch base
 * page.
 */
package unnamed;

public final class LocalisateurOrgPage extends BrowserLaunchPage {

	private static final long serialVersionUID = 1L;

	public LocalisateurOrgPage() {
      super(Section.LOCALISATEURORG.code,
          "https://app-site.example");
	}
	
}
