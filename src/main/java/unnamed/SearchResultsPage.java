/*
 * Matches each space-separated word of the first argument against portal titles and emits one
 * pipe-delimited line per match. For portals whose searchUrl is "tree", it also matches the
 * entries loaded through CommandLineArgs. getProperty clears seenIds and then runs wrapLines once
 * per word, so an id already emitted for one word is not repeated for a later word in the same
 * rendering. loadPage only records stats and sets an initial message.
 */
package unnamed;

import java.util.List;

public final class SearchResultsPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	/**
	 * Each emitted id followed by "|", searched with indexOf to skip repeats.
	 */
	private String seenIds="";

	public SearchResultsPage() {
		pageInfo.label = SearchSource.SEARCH.code;
	}

	@Override
	public final boolean isListOnly() {
		return false;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	/**
	 * Display an initial information message.
	 */
	@Override
	public final void loadPage() {
		saveStats();
		resultHtml = "Localisateur recherche un podcast, un journal, une source";
	}

	@Override
	public final String footerHelp() {
		return "";
	}

	private String buildContent() {

		String sSearch = "";
		try {
			// A missing first argument leaves the search empty. An empty search splits into one
			// empty word, which matches every title because indexOf("") returns 0.
			sSearch = arguments[0].toLowerCase().trim();
		} catch (Exception e) {
		}
		String[] sSearchs = sSearch.split(" ");
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < sSearchs.length; i++) {
			buff.append(wrapLines(sSearchs[i].toLowerCase()));
		}
		return buff.toString();
	}

	@Override
	public final String getProperty(String argument) {
		// each rendering lists its matches afresh
		seenIds = "";
		// Both branches build the same text.
		if (isHtmlDisplay()) {
			return buildContent();
		} else {
			String sSearch = "";
			try {
				sSearch = arguments[0].toLowerCase().trim();
			} catch (Exception e) {
			}
			String[] sSearchs = sSearch.split(" ");
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < sSearchs.length; i++) {
				buff.append(wrapLines(sSearchs[i].toLowerCase()));
			}
			return buff.toString();
		}
	}

	private StringBuffer wrapLines(String sSearch) {
		StringBuffer buff = new StringBuffer();
		for (Portal portal : Portal.values()) {
			SearchResultBuilder bp = null;
			if ((portal.hasFlagA()) && (!portal.url.equals(""))) {
				String title = portal.title.toLowerCase().trim();
				String lineId = portal.url;
				// Example: the word "radio" matches the title "radio nord". If a later word
				// matches that same url again, the line is skipped.
				if ((title.indexOf(sSearch)) != -1 && seenIds.indexOf(lineId + "|") == -1) {
					seenIds += lineId + "|";
					boolean listIt = true;
					if (!sSearch.equals("")) {
						if ((portal.searchUrl.equals("tree"))) {
							bp = hasMessage(portal.url);
							// a tree holding a single entry is listed through that entry only
							if (bp != null && bp.getConfig().getUrls().size() == 2) {
								listIt = false;
							}
						}
					}
					if (listIt) {
						buff.append(portal.url + "|" + title + "|" + portal.sourceId + "|" + portal.getKeyword(1, "a") + "|"
								+ portal.getAltKeyword(1, "a") + "|" + portal.getAltName(1, "a") + "|" + portal.description
								+ "|" + portal.searchUrl + "|" + portal.baseUrl + "\n");
					}
				}
				// Tree entries are scanned even when the portal title itself did not match, but
				// only for a non-empty word.
				if (!sSearch.equals("")) {
					if ((portal.searchUrl.equals("tree"))) {
						if (bp == null) {
							bp = hasMessage(portal.url);
						}
						List<String> list = (bp != null) ? bp.getConfig().getUrls() : new java.util.ArrayList<String>();
						// Odd indexes are read as entry titles, so index 3 yields the uri url.1.
						for (int i = 1; i < list.size(); i += 2) {
							String uri = portal.url + "." + ((i - 1) / 2);
							String title1 = "(" + portal.sourceId + ") " + list.get(i) + " ("
									+ bp.getRequest().getValue().trim() + ")";
							if (list.get(i).toLowerCase().indexOf(sSearch) != -1) {
								if (seenIds.indexOf(uri + "|") == -1){
									seenIds += uri + "|";
									buff.append(uri + "|" + title1 + "|dd" + portal.sourceId + "|"
										+ portal.getKeyword(1, "a") + "|" + portal.getAltKeyword(1, "a") + "|"
										+ portal.getAltName(1, "a") + "|" + portal.description + "d||"
										+ portal.baseUrl + "\n");
								}
							}
						}
					}
				}
			}
		}
		return buff;
	}

	/**
	 * Builds CommandLineArgs from the url alone and returns its source. Returns null if
	 * construction throws.
	 */
	private static SearchResultBuilder hasMessage(String urlString) {
		SearchResultBuilder bp = null;
		String queue[] = { urlString };
		try {
			CommandLineArgs g = new CommandLineArgs(queue);
			bp = g.source;
		} catch (Exception e) {
		}
		return bp;
	}
}
