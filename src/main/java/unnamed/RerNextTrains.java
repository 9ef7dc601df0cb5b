package unnamed;

import java.util.ArrayList;

/**
 * Rers prochains passages lus sur le site RATP.
 */
public final class RerNextTrains extends BasePage2 implements ProviderInfo {

	
	private static final long serialVersionUID = 1L;

	/** Entete. */
	private String header;

	/** Url . */
	private String baseUrl;

	/** Parser des horaires. */
	private ContentExtractor linesParser;

	/** Parser des temps d'attente. */
	private TagList timeParser;

	/** Parser des directions. */
	private FilterRules directionParser;

	/**
	 * Constructeur . 
	 */
	public RerNextTrains() {
		super();
		this.header = RatpRoute.RERRATP_DETAIL.title
				+ "\n";
		// The station code from checkArguments is appended to this base, so it must keep its
		// trailing slash.
		this.baseUrl = "http://services.ratp.fr/horaires/fr/ratp/rer/prochains_passages/";
		this.linesParser = new ContentExtractor(new String[] { "<div class=\"line_details" },
				new String[] { "</table>" });
		// specialiser le parser des details
		this.directionParser = new FilterRules(new String[] { "<th ", "</th>",
				"<a ", "</a>", "<span class=\"direction", "</span>" });

		this.timeParser = new TagList(new String[] {
				"<td>", "<td> ", "<td class=\"terminus\">", "<td>Terminus ", "Temps d'attente", "" });
		this.pageInfo.label = RatpRoute.RERRATP_DETAIL.code;
		this.pageInfo.value = this.header;
		this.pageInfo.type = FeedType.FLASH.ordinal() + "";
		this.listBlock.setUrl(this.baseUrl);

		this.itemFilter.tags = timeParser.tags;
		// filtrer les preambules et epilogues
		this.blockFilter.filters = directionParser.applyFilters();

		this.filterSet.copyFrom(linesParser);

	}

	/** Parse les horaires . */
	@Override
	public final String getProperty(final String line) {
		final ArrayList<String> items = HtmlTableParser.extractCells(line);
		String direction = "";
		String result = "";
		//scan la ligne
		for (int i = 0; i < items.size(); i++) {
			String item = items.get(i);
			item = stripTags(item);
			if (!item.equals("")) {
				// A cell starting with "Terminus" sets the direction used as prefix for every
				// later time cell, until the next such cell.
				if (item.startsWith("Terminus")) {
					direction = item;
				} else {
					// Time cells seen before any "Terminus" cell get an empty direction and start
					// with a space.
					result += wrapParagraph(direction + " " + item);

				}
			}

		}
		System.out.println(result);
		return result;
	}

	
	@Override
	public final boolean isCaching() {
		return true;
	}

	/**
	 * Recuperation des arguments .
	 * @param args the arguments to set
	 */
	@Override
	public final void checkArguments(final String[] args) {
		// recuperer le code 
		if (args.length > 0) {
			// The trailing "A" ends the url; getProxyUrl drops the last character and puts "R" in
			// its place, so the code must be the last thing before it.
			this.listBlock.setUrl(this.baseUrl + args[0] + "A");
		}
		// The url is set before the parent handles the arguments, so the parent sees the full
		// station url.
		super.checkArguments(args);
	}

	/**
	 * Ajoute un lien de rafraichissement.
	 */
	@Override
	protected final String finalizeOutput(final String result) {
		String res = result;
		if (isHtmlDisplay()) {
			res += "<p><a href=\"javascript:window.location.reload()\">Rafraîchir la page</a></p>";
		}
		return res;
	}

	@Override
	public final String getProxyUrl() {
			String url = this.listBlock.getUrl();
			// Swaps the last character of the current url for "R", e.g.
			// ".../prochains_passages/XYZA" becomes ".../prochains_passages/XYZR"; an empty url
			// would make substring throw.
			return url.substring(0,url.length()-1) + "R";
	
	}
}
