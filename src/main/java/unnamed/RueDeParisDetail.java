package unnamed;

/**
 * Lit les details de la voie sur le site v2asp.paris.fr .
 */
public final class RueDeParisDetail extends BasePage2 implements
		ProviderInfo {

	
	private static final long serialVersionUID = 1L;

	

	/** Entete. */
	private String header;

	/** Url d'un detail. */
	private String detailUrl;

	/** Extracteur de la table. */
	private ContentExtractor blockParser;

	/** Parser du code, feuille et alignements. */
	private FilterRules codeParser;

	/** Parser des textes a supprimer. */
	private TagList textParser;

	/** Constructeur. */
	public RueDeParisDetail() {
		super();
		this.header = RatpRoute.RUEDEPARIS.title + " paris.fr\n";
		// "%1" marks where the street argument is put into the detail url.
		this.detailUrl = "http://www.v2asp.paris.fr/commun/v2asp/v2/nomenclature_voies/Voieactu/%1";

		// The filter rules are read as start/end pairs: code up to "</tr>", sheet up to "</tr>",
		// alignments up to "</p>".
		this.codeParser = new FilterRules(new String[] { "<b>Code", "</tr>",
				"<b>Feuille", "</tr>", "<B>Alignements", "</p>" });
		// Texts listed here are removed from the page; an empty entry sits between the two search
		// texts.
		this.textParser = new TagList(new String[] { "Faire une autre recherche","","Orig. du nom. ","Origine du nom."});
		// extraire la table
		this.blockParser = new ContentExtractor(
				new String[] { "<table" }, new String[] {"</table>", });

		// set the infos to match our current title
		this.pageInfo.label = RatpRoute.RUEDEPARIS_DETAIL.code;
		this.pageInfo.value = this.header;
		this.listBlock.setUrl(this.detailUrl);

		this.filterSet.copyFrom(blockParser);

		//supprimer les textes superflus
		this.itemFilter.tags = textParser.tags;

		//filtrer code, feuille et alignement
		this.blockFilter.filters = codeParser.applyFilters();

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
