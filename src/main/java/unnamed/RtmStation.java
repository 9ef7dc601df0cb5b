/*
 * Scrapes an RTM station page: the constructor sets the base URL and keeps content from "<h1" up
 * to "</table>", and checkArguments appends the first argument to that URL. getProperty returns
 * each line unchanged; its effect is a favourite stored under the RTM code, labelled with the
 * station name and a departure cell and keyed by the first argument. getProxyUrl builds a second
 * URL from the second argument.
 */
package unnamed;

/**
 * Recherche dans les connexions metro de la page RTM.
 */
public final class RtmStation extends BasePage2 implements ProviderInfo {

	
	private static final long serialVersionUID = 1L;

	

	/** Entete. */
	private String header;

	/** Url . */
	private String baseUrl;

	/** Parser des horaires. */
	private ContentExtractor stationParser;

	/** Parser des cellules. */
	private TagList cellParser;

	/** Parser des directions. */
	private FilterRules detailParser;

	/** Constructeur. */
	public RtmStation() {
		super();
		this.header = RatpRoute.RTM_DETAIL.title
				+ "\n";
		this.baseUrl = "http://www.rtm.fr";
		this.stationParser = new ContentExtractor(new String[] { "<h1" },
				new String[] { "</table>" });
		// specialiser le parser des details
		this.detailParser = new FilterRules(new String[] { "<th>", "</th>",
				"<span", "</span>" });

		this.cellParser = new TagList(new String[]{"<td>", "<td> "});
		this.pageInfo.label = RatpRoute.RTM_DETAIL.code;
		this.pageInfo.value = this.header;
		this.pageInfo.type = FeedType.FLASH.ordinal() + "";
		this.listBlock.setUrl(this.baseUrl);

		this.itemFilter.tags = cellParser.tags;
		// filtrer les preambules et epilogues
		this.blockFilter.filters = detailParser.applyFilters();

		this.filterSet.includes = stationParser.getIncludes();
		this.filterSet.excludes = stationParser.getExcludes();

	}

	/** Parse les horaires. */
	@Override
	public final String getProperty(final String line) {
		// Arguments are read here, so getProperty needs at least one argument; curArgs[0] is used
		// only when a station name is found.
		final String[] curArgs = this.arguments;
		int pos = line.indexOf("<strong>");
		if (pos == -1) {
			return line;
		} else {
			// The name is in the second "<strong>" element; a line with only one leaves debutNom
			// at -1 and falls to the unchanged return.
			int debutNom = line.indexOf("<strong>", pos + 1);
			int finNom = line.indexOf("</strong>", debutNom);
			if (debutNom != -1 && finNom != -1) {
				String nomPage = line.substring(debutNom + 8, finNom);
				String firstDep = "";
				int startFirstDep = line.indexOf("<td>", finNom);
				if (startFirstDep != -1) {
					int startLastDep = line.indexOf("<td>", startFirstDep + 1);
					if (startLastDep != -1) {
						// This is the third "<td>" after the name, so cells a, b, c give c; +5
						// skips the four tag characters plus the one after them, as in the "<td> "
						// form.
						int startFirst = line.indexOf("<td>", startLastDep + 1);
						if (startFirst != -1) {
							int endFirstDep = line.indexOf("</td>", startFirst);
							if (endFirstDep != -1) {
								firstDep = line.substring(startFirst + 5,
										endFirstDep);
							}
						}
					}
				}

				textFilter.setFavourite(RatpRoute.RTM.code, nomPage + ", " +firstDep,
						curArgs[0]);
				return line;
			} else {
				return line;
			}
		}

	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	/**
	 * Lance la recherche depuis une page, le premier argument completant l'url.
	 * 
	 * @param args the arguments
	 */
	@Override
	public final void checkArguments(final String[] args) {
		// recuperer le code 
		if (args.length > 0) {
			this.listBlock.setUrl(this.baseUrl + args[0]);
		}
		
		super.checkArguments(args);
	}

	
	@Override
	public final String getProxyUrl() {
		// Only exactly two arguments yield a URL; any other count gives null.
		if (this.arguments.length == 2) {
			return this.baseUrl + this.arguments[1];
		} else {
			return null;
		}
	}
}
