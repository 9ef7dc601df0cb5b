/*
 * Runs a smoke test over every portal whose url starts with "00". Each portal is created through
 * CommandLineArgs, and each pair of its configured URLs is loaded by index. A request counts as a
 * success when it yields at least one result. The report lists failing requests, then the totals.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Lance les tests unitaires des portails.
 */
public final class UnitTestRunner extends BasePage2 implements Serializable {

	private static final long serialVersionUID = 1;

	public UnitTestRunner() {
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

	/**
	 * Lance les tests unitaires de chaque portail dont l'url commence par 00.
	 * @return la liste des requêtes sans résultat suivie du nombre de succès et d'erreurs
	 */
	@Override
	public final String getProperty(final String s) {
		String result = "Résultat des tests unitaires\n";
		int successes = 0;
		int failures = 0;
		for (final Portal portal: Portal.values()) {
			if (portal.url.startsWith("00")) {
				String[] args = new String[] {portal.url};
				try {
					final CommandLineArgs commandLineArgs = new CommandLineArgs(args);
					final SearchResultBuilder builder = commandLineArgs.source;
					builder.fetched = true;
					List<String> request = builder.getConfig().getUrls();
					// The URL list holds pairs, so index i maps to entry i << 1. With 6 entries,
					// indices 0 to 2 are tested, and a failure at index 1 reports entry 2.
					for (int i = 0; i < request.size()/2; i++) {
						// The index is passed both through checkArguments and directly in
						// arguments before loadPage and getResult run.
						builder.checkArguments(new String[] {String.valueOf(i)});
						builder.arguments = new String[] {String.valueOf(i)};
						builder.loadPage();
						builder.getResult();
						if (builder.resultCount == 0) {
							result += portal.url + " " + i + " " + request.get(i << 1) + "\n";
							failures++;
						} else {
							successes++;
						}
					}
				} catch (final Exception exception) {
					// The catch is outside the index loop, so an exception abandons that portal's
					// remaining indices but keeps the counts already added. Later portals still
					// run.
					exception.printStackTrace();
				}
			}
		}
		result += successes + " succès, " + failures + " erreurs\n";
		return result;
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
