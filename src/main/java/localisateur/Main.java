package localisateur;

import java.io.PrintStream;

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
		PrintStream out = System.out;
		try {
			CommandLineArgs command = new CommandLineArgs(args);
			// les traces des pages vont sur la sortie d'erreur : la sortie standard ne porte que le résultat
			System.setOut(System.err);
			SearchResultBuilder page = command.source;
			page.source = command.sourceParameter;
			page.setDisplayMode(System.getProperty("localisateur.mode", "a"));
			String ip = command.sourceParameter.getIp();
			page.setContext(new PageBuilder(ip.equals("") ? "127.0.0.1" : ip, "", args[0]));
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
		} finally {
			System.setOut(out);
		}
		if (result != null) {
			out.print(result);
		}
	}
}
