package localisateur;

import unnamed.CommandLineArgs;
import unnamed.PageBuilder;
import unnamed.SearchResultBuilder;
import unnamed.UndefinedSourceException;

/**
 * Lance une commande : code [valeurs séparées par !!] [-ip ip] [-dd rép] [-dp rép] [-dz rép] [-u id] [-UP nom].
 * Le mode d'affichage (a texte, h html, m mobile) vient de la propriété localisateur.mode, a par défaut.
 */
public final class Main {

	public static void main(String[] args) {
		String result;
		try {
			CommandLineArgs command = new CommandLineArgs(args);
			SearchResultBuilder page = command.source;
			page.source = command.sourceParameter;
			page.setDisplayMode(System.getProperty("localisateur.mode", "a"));
			page.setContext(new PageBuilder("127.0.0.1", "", args[0]));
			// some pages (BlablacarTripSearch, TrainSchedule) edit the values the page already carries
			page.arguments = command.values;
			page.checkArguments(command.values);
			page.loadPage();
			result = page.getResult();
		} catch (UndefinedSourceException e) {
			// CommandLineArgs a déjà affiché « Source non définie »
			result = null;
		} catch (Exception e) {
			result = e.getMessage();
		}
		if (result != null) {
			System.out.print(result);
		}
	}
}
