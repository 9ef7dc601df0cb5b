package unnamed;

import java.io.Serializable;

/** Fiche de cours du CAC 40 sur Boursorama */
public final class Cac40QuotePage extends BasePage2 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Nom du document */
    private String title = FinanceSource.CAC40.title + ", Boursorama\n";

	/** Adresse de la page de cours */
	private String url = "http://www.boursorama.com/cours.phtml?symbole=1rPCAC";

    /**
     * The content is taken from the first h1 up to the first button.
     */
    private ContentExtractor markers = new ContentExtractor(new String[] { "<h1" }, new String[] { "<button" });

	/** Créer la fiche de cours du CAC 40 */
	public Cac40QuotePage() {
		pageInfo.label = FinanceSource.CAC40.code;
		pageInfo.value = title;
		listBlock.setUrl(url);
		filterSet.copyFrom(markers);
	}

	/** {@inheritDoc} */
    @Override
    public final boolean isCaching() {
        return true;
    }
}
