package unnamed;

import localisateur.SourceParameter;

/**
 * Tâche de récupération des paramètres de source depuis le serveur
 */
public final class SourceRefreshTask extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;

	/** Le gestionnaire des pages */
	private PageFetcher engine = new PageFetcher();
	
	/**
	 * Téléchargement des paramètres de source depuis le serveur
	 */
	@Override
	public final void loadPage() {
		SourceParameter sParam = new SourceParameter();
		sParam.c = "";
		engine.sourceParameter = sParam;
		String tmp = "https://locator.example/lib/sp.php?c=4&d=2020-05-17";
		try {
			engine.downloadFile(null,  tmp, "c:\\t.txt" );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
