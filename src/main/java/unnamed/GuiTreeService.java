/*
 * Builds the text the GUI client reads as its service tree: a header line, a line of section
 * titles, then one pipe-separated line per listed portal. checkArguments keeps the first argument,
 * and getProperty uses it to decide which portals to include while walking Portal.values() in
 * order. For portals whose searchUrl is "tree", the sub-source is created through CommandLineArgs
 * and its URL list is summarised. With a user connection, weather cookie entries and recently
 * consulted portals are inserted after specific section lines.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Génère la structure principale comportant tous les services.
 * Chaque service occupe une ligne comportant son rang, son titre, son url et d'éventuels marqueurs,
 * suivie des rubriques consultées récemment.
 */
@SuppressWarnings("UseOfSystemOutOrSystemErr")
public final class GuiTreeService extends BasePage2 implements Serializable {

	private static final long serialVersionUID = 1;

	/**
	 * Stays empty until checkArguments gets at least one argument. While it is empty, portals
	 * whose url starts with "pcuser" are hidden.
	 */
	private String argument = "";

	public GuiTreeService() {
		super();
		super.pageInfo.label = Section.GUI.code;
		super.listBlock.mode = 0;
		super.pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		super.pageInfo.value = "";
		super.filterSet.includes = null;
	}

	/** {@inheritDoc} */
	@Override
	public final void loadPage() {
		resultHtml = "Web Rest Service Autoit for gui";
	}

	/** {@inheritDoc} */
	@Override
	public final void checkArguments(final String[] args) {
		if ((args.length > 0)) {
			// Stored before delegating so that getProperty can read it later.
			this.argument = args[0];
		}
		super.checkArguments(args);
	}

	/** {@inheritDoc} */
	@Override
	public final String getProperty(final String script) {
		// Intercepte la méthode standard pour produire les résultats requêtés par Gui
		final StringBuffer output = new StringBuffer();
		StringBuffer subBuffer = new StringBuffer();
		int sectionCount = 0;
		// The portals and urls lists are parallel: urls at index j is the url of the line held in
		// portals at j. The history matching below relies on this.
		final List<StringBuffer> portals = new ArrayList<StringBuffer>(1);
		final List<String> urls = new ArrayList<String>(1);
		for (final Portal portal: Portal.values()) {
			final StringBuffer buffer = new StringBuffer();
			if (portal.tag.equals("c17")) {
				continue;
			}
			if ((portal.url.equals("9608")) || (portal.url.equals("9627"))) {
				// These two portals appear only when the argument is "2".
				if (!this.argument.equals("2")) {
					continue;
				}
			}
			if (portal.url.startsWith("pcuser") && (this.argument.equals(""))) {
				continue;
			}
			// Une url vide ouvre une nouvelle section
			if (portal.url.equals("")) {
				// Counted before the isListed check, so every empty-url portal that was not
				// skipped raises the number. After the third one, later lines begin with "3|".
				sectionCount++;
			}
			if (portal.isListed()) {
				buffer.append(sectionCount).append("|").append(portal.title).append("|").append(portal.url);
				if (portal.searchUrl.equals("tree")) {
					subBuffer = new StringBuffer("#");
					String[] args = new String[] {portal.url};
					SearchResultBuilder source = null;
					try {
						final CommandLineArgs commandLineArgs = new CommandLineArgs(args);
						source = commandLineArgs.source;
					} catch (final Exception exception) {
						exception.printStackTrace();
					}
					final List<String> request = (source != null) ? source.getConfig().getUrls() : new ArrayList<String>();
					// The URL list holds pairs, and only odd indices are appended, separated by
					// "|". The first pass also writes size/2 with a unit word, so a 6-entry list
					// gives "#3 pages|a|b|c" and a 2-entry list gives "#1 page|a".
					for (int i = 1; i < request.size(); i += 2) {
						if (i == 1) {
							buffer.append("#").append(request.size()/2);
							boolean plural = true;
							if (portal.url.equals(PodcastSource.PCBANK.code)) { // $codepro.audit.disable
								buffer.append(" bibliothèque");
							} else if (portal.sourceId.equals("podcast")) {
								buffer.append(" émission");
							} else if (!portal.baseUrl.equals("")) {
								buffer.append(" ").append(portal.baseUrl);
								// A baseUrl ending in "x" is not given a plural "s".
								plural = !portal.baseUrl.endsWith("x");
							} else {
								buffer.append(" page");
							}
							if (request.size() > 2) {
								if (plural) {
									buffer.append("s");
								}
								buffer.append("|");
							} else {
								buffer.append("|");
							}
						} else {
							buffer.append("|");
						}
						buffer.append(request.get(i));
						if (portal.sourceId.equals("Media")) {
							// For Media portals, subBuffer collects the even-indexed entries, each
							// followed by "|".
							subBuffer.append(request.get(i - 1)).append("|");
						}
					}
				} else {
					buffer.append("#");
				}
				// List and paragraph tags become "**" separators and closing tags are dropped. A
				// leading separator is then removed, so "<p>A</p><p>B</p>" yields "A**B".
				String note = portal.description.replace("<li>", "**").replace("<p>", "**").replace("<br>", "**");
				note = note.replace("</p>", "").replace("</li>", "").replace("<ul>", "").replace("</ul>", "");
				if (note.startsWith("**")) {
					note = note.substring(2);
				}
				buffer.append("#").append(portal.sourceId).append("|").append(portal.getKeyword(1, "a"));
				buffer.append("|").append(portal.getAltKeyword(1, "a")).append("|").append(portal.getAltName(1, "a"));
				buffer.append("|").append(note).append("|").append(portal.searchUrl).append("|").append(portal.baseUrl);
				if (portal.subIds != null) {
					// The first id follows "#" and a comma, and each later id is followed by "|":
					// ids {a, b, c} give "#a,b|c|".
					buffer.append("#").append(portal.subIds[0]).append(",");
					for (int i = 1; i < portal.subIds.length; i++) {
						buffer.append(portal.subIds[i]).append("|");
					}
				}
				if (portal.subNames != null) {
					buffer.append("#").append(portal.subNames[0]).append(",");
					for (int i = 1; i < portal.subNames.length; i++) {
						buffer.append(portal.subNames[i]).append("|");
					}
				}
				if (portal.sourceId.equals("Media")) {
					buffer.append(subBuffer);
				}
				buffer.append("\n");
				portals.add(buffer);
				urls.add(portal.url);
				if (portal.url.equals("")) {
					// Section header portals also add their title to output, which becomes the
					// line "dummy|Title1|Title2".
					output.append("|").append(portal.title);
				}
			}
		}

		final StringBuffer result = new StringBuffer();
		// The last header field is "1" when hasError is set, otherwise "0".
		final String connectionStatus = (hasError ? "1" : "0");
		result.append(" Alex Durand, avec le soutien de l'Association Horizon");
		result.append("|8.0.0");
		result.append("|" + Channel.METEOFRANCE.code + "|" + RatpRoute.GOOGLEMAP_ITINERAIRE.code);
		result.append("|8.0.0");
		result.append("|" + context.host.trim() + "|R3");
		result.append("|" + connectionStatus + "\n");
		result.append("dummy").append(output).append("\n");
		String news = "";
		String weather = "";

		boolean isUpdated = false;
		final UserCookies connection = context.connection;
		if (connection != null) {
			final List<String> cities = connection.getCookieValues("9215d");
			for (int i = 0; (cities != null) && (i < cities.size()); i++) {
				String payload = cities.get(i);
				String city = "";
				int pos = payload.lastIndexOf("!");
				if (pos != -1) {
					// The city is the trimmed text after the last "!", or empty when there is
					// none. Each cookie value becomes one line beginning with "16|".
					city = payload.substring(pos + 1).trim();
				}
				weather += new String("16|M. Météo %1|9215d %2##x||||Météo||\n").replace("%1", city).replace("%2", cities.get(i));
			}
			final List<String> history = connection.resolveEntries("user.news");
			// Only even indices are read. The first four characters of each entry are matched
			// against every portal url.
			for (int i = 0; i < history.size(); i += 2) {
				final String entry = history.get(i);
				final String key = entry.substring(0, 4);
				for (int j = 0; j < urls.size(); j++) {
					if (!key.equals(urls.get(j))) {
						continue;
					}
					if (!key.endsWith("99")) {
						final String msg = portals.get(j).toString();
						// The suffix goes after the title, before the second "|":
						// "11|Title|url..." becomes "11|Title consulté récemment|url...".
						final int k = msg.indexOf("|") + 1;
						final int m = msg.indexOf("|", k);
						news += msg.substring(0, m) + " consulté récemment" + msg.substring(m) + "\n";
						isUpdated = true;
					}
				}
			}
		}
		for (int i = 0; i < portals.size(); i++) {
			final String entry = portals.get(i).toString();
			result.append(entry);
			// News is inserted once, after the first line starting with "11". Weather lines are
			// inserted once, after the first line starting with "16".
			if (isUpdated && entry.startsWith("11")) {
				result.append(news);
				isUpdated = false;
			}
			// the weather towns of the user follow the header of the daily life section
			if (!weather.equals("") && entry.startsWith("16")) {
				result.append(weather);
				weather = "";
			}
		}
		return result.toString();
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isCaching() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isEnabled() {
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean isListOnly() {
		return false;
	}
}
