package unnamed;

import java.util.Arrays;

/**
 * Recherche une voie de paris sur le site v2asp.paris.fr .
 */
public final class RueDeParisSearch extends BasePage2 implements ProviderInfo {

	
	private static final long serialVersionUID = 1L;

	/** Site de recherche. */
	private String startUrl;

	/** Extracteur de liens. */
	private UrlFilters linkParser;

	/** Constructeur. */
	public RueDeParisSearch() {
		super();
		this.startUrl = "http://www.v2asp.paris.fr/v2/nomenclature_voies/Voieactu/index.nom.htm";
		this.linkParser = new UrlFilters(new String[] { "<a" },
				new String[] { "</a>" });
		// change the infos to match
		this.pageInfo.label = RatpRoute.RUEDEPARIS.code;
		this.pageInfo.subLabel = RatpRoute.RUEDEPARIS_DETAIL.code;
		this.pageInfo.value = RatpRoute.RUEDEPARIS.title;
		this.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());

		this.listBlock.setUrl(this.startUrl);

		// filtrer les liens
		this.categoryFilter.sizeLimit = 7000;
		this.categoryFilter.includes = linkParser.getIncludes();
		this.categoryFilter.excludes = linkParser.getExcludes();

	}

	/**
	 * Transmet les arguments au filtre de liens.
	 * 
	 * @param args the arguments
	 */
	@Override
	public final void checkArguments(final String[] args) {
		if (args != null) {
			// The arguments become the list of files for the link filter; null arguments leave the
			// previous list in place.
			this.categoryFilter.files = Arrays.asList(args);
		}
		super.checkArguments(args);
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
