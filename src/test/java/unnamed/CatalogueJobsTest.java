package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Jobs of the catalogue, run through localisateur.Main with the stand-in serving each test's pages:
 * service tree, catalogue search, favourites, category menus, self-test, version and statistics.
 */
class CatalogueJobsTest {

	/** Two podcast shows and the two pages of a newspaper. */
	private static final String CFG = "cfg-> pcrn\n"
			+ "url-> http://rss.example/rn/matin.xml;Le journal du matin;http://rss.example/rn/soir.xml;Les invites du soir\n\n"
			+ "cfg-> 0026\n"
			+ "url-> http://news.example/lemonde/rss-une.xml;A la une;http://news.example/lemonde/rss-sport.xml;Sport\n\n";

	/** The front page of the newspaper of the cfg, with two articles. */
	private static final String FEED = "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel><title>Le Monde</title>"
			+ "<item><title>Premier titre</title><link>http://news.example/a1.html</link></item>"
			+ "<item><title>Second titre</title><link>http://news.example/a2.html</link></item></channel></rss>";

	/** The page StatsPage reads; its address is kept encoded, as in StatsPage. */
	private static final String STATS_PAGE = "0x255375937F86A81E2C4D6085B7C8E20729442F89B7CCEEC92351208FA4CAEA0726526297AADCFBCA214E6498A2CCE71F2E536A82A386FC1F2E532F93ADD7";

	/** The client of these runs (-ip), whose user file holds favourites, history and weather towns. */
	private static final String CLIENT = "catalogue-client";
	private static final Path USER_FILE = Paths.get("/home/localisateur/protect/user/" + CLIENT + ".txt");
	/** Another client of the same machine, for the page that lists every user's podcasts. */
	private static final String OTHER = "catalogue-other";

	@BeforeEach
	void reset() throws IOException {
		Job.reset();
		Job.cfg(CFG);
		// the program makes the client's user file itself
		forgetClient();
	}

	@AfterEach
	void forgetClient() throws IOException {
		Files.deleteIfExists(USER_FILE);
		Files.deleteIfExists(USER_FILE.resolveSibling(OTHER + ".txt"));
	}

	private static String run(String mode, String... args) {
		return runAs(CLIENT, mode, args);
	}

	private static String runAs(String client, String mode, String... args) {
		String[] all = Arrays.copyOf(args, args.length + 2);
		all[args.length] = "-ip";
		all[args.length + 1] = client;
		return Job.run(mode, all).replace('\r', '\n');
	}

	@Test
	void serviceTreeListsSectionsServicesAndTheUsersTownsAndNews() {
		// the user reads a page of the newspaper and the weather of two towns: the user file keeps them
		Job.page("news.example", "/lemonde/rss-une.xml", FEED);
		Job.page("api.openweathermap.org", "/data/2.5/forecast", "{\"city\":{\"name\":\"Paris\"}}");
		run("a", "0026", "0");
		run("a", "9215d", "48.85!!2.35!!Paris");
		run("a", "9215d", "45.76!!4.84!!Lyon");
		String tree = run("a", "gui");
		assertTrue(tree.contains("|8.0.0|"), tree);
		assertTrue(tree.indexOf("\n3|Annuaires|") < tree.indexOf("\n16|Vie pratique|"));
		assertTrue(tree.contains("\n3|A. Annuaire des particuliers|8806##1|Nom et ville, Dupont Paris|"));
		// tree services are expanded: the shows of the cfg, sorted, and the pages of the newspaper
		assertTrue(tree.contains("\n13|P. Podcasts RN|pcrn#2 émissions|I Les invites du soir|J Le journal du matin#podcast|"), tree);
		assertTrue(tree.contains("\n11|M. Le Monde|0026#2 Pages|A la une|Sport#Nationale|"));
		// the newspaper read recently and the user's towns follow their section headers
		assertTrue(tree.contains("\n11|M. Le Monde consulté récemment|0026#2 Pages|"));
		assertTrue(tree.contains("\n16|Vie pratique|##0||||@h3||\n16|M. Météo Lyon|9215d 45.76!!4.84!!Lyon##x||||Météo||\n"
				+ "16|M. Météo Paris|9215d 48.85!!2.35!!Paris##x||||Météo||\n"), tree);
		// the user's own podcast entries are listed only when the GUI asks for them
		assertFalse(tree.contains("|pcuserlist#"));
		assertTrue(run("a", "gui", "1").contains("|M. Mes podcasts|pcuserlist#"));
	}

	@Test
	void catalogueSearchFindsServicesAndTheEntriesOfTrees() {
		String found = run("a", "lsearch", "annuaire");
		assertTrue(found.contains("8806|a. annuaire des particuliers|1|"), found);
		assertTrue(found.contains("8802|a. annuaire des professionnels|1|"));
		assertTrue(found.contains("8801|a. annuaire inversé|1|"));
		assertFalse(found.contains("9300|"));
		// a show of a podcast tree is found through its tree, with the tree's name
		String show = run("a", "lsearch", "invites");
		assertTrue(show.contains("pcrn.0|(podcast) I Les invites du soir (Podcasts RN)|ddpodcast|"), show);
		assertTrue(run("a", "lsearch", "zzzz").contains("Le texte de la page n'a pas été trouvé"));
	}

	@Test
	void favouritesAreAddedListedInEachModeAndRemoved() {
		assertTrue(run("a", "9920", "Le journal|http://rss.example/rn/matin.xml").contains("a été ajouté"));
		run("a", "9920", "Les invites|http://rss.example/rn/soir.xml");
		assertTrue(run("a", "9920", "Le journal|http://rss.example/rn/matin.xml").contains("est dans la liste"));
		String list = run("a", "pcuserlist");
		assertTrue(list.contains("2 Podcasts"), list);
		assertTrue(list.contains("I Les invites\npcuserlistlist$$$$http://rss.example/rn/soir.xml"));
		assertTrue(list.contains("J Le journal\npcuserlistlist$$$$http://rss.example/rn/matin.xml"));
		String html = run("h", "pcuserlist");
		assertTrue(html.contains("<h1>2 Podcasts</h1>"), html);
		assertTrue(html.contains(">J Le journal</a></li>"));
		String mobile = run("m", "pcuserlist");
		assertTrue(mobile.contains("<title>2 Podcasts</title>"), mobile);
		assertTrue(mobile.contains("<desc>I Les invites</desc>"));
		// every entry of the user's file, under the client's name
		String all = run("a", "pcuserentries");
		assertTrue(all.contains(CLIENT) && all.contains("Le journal\npcuser$$$$http://rss.example/rn/matin.xml"), all);
		String left = run("a", "9921", "x|http://rss.example/rn/matin.xml");
		assertTrue(left.contains("1 Podcast\n"), left);
		assertFalse(left.contains("Le journal"));
		// a user whose list was emptied hides no one's podcasts, whichever of the two files is listed last
		runAs(OTHER, "a", "9920", "Le jeu|http://rss.example/rn/jeu.xml");
		runAs(OTHER, "a", "9921", "x|http://rss.example/rn/jeu.xml");
		all = run("a", "pcuserentries");
		assertTrue(all.contains("Les invites\npcuser$$$$http://rss.example/rn/soir.xml"), all);
		runAs(OTHER, "a", "9920", "Le jeu|http://rss.example/rn/jeu.xml");
		run("a", "9921", "x|http://rss.example/rn/soir.xml");
		all = run("a", "pcuserentries");
		assertTrue(all.contains(OTHER) && all.contains("Le jeu\npcuser$$$$http://rss.example/rn/jeu.xml"), all);
	}

	@Test
	void categoryMenusListTheirServicesAndOpenTheChosenOne() {
		String home = run("m", "8700");
		assertTrue(home.contains("<url>https://gps-portal.example/ilocalisateur/rest/gps/service/8705/blank</url>\n<desc>Annuaires</desc>"), home);
		assertTrue(home.contains("<desc>Vie pratique</desc>"));
		String directories = run("m", "8705");
		assertTrue(directories.contains("<title>Annuaires</title>"));
		assertTrue(directories.contains("service/8806/0</url>\n<desc>Annuaire des particuliers</desc>"), directories);
		assertTrue(directories.contains("service/8801/0</url>\n<desc>Annuaire inversé</desc>"));
		// the podcast menu lists the podcast sources; a long query without a dot gives an empty page
		String podcasts = run("m", "8702");
		assertTrue(podcasts.contains("service/8702/pcbfm</url>\n<desc>BFM, podcasts</desc>"), podcasts);
		assertEquals("", run("m", "8702", "abcdefghijkl"));
		// a selection opens the chosen tree service with its entries
		String shelves = run("m", "8707", "9840");
		assertTrue(shelves.contains("<title>Audiolib, livres audio</title>"), shelves);
		assertTrue(shelves.contains("service/9840/0</url>\n<desc>Jeunesse</desc>"));
		assertTrue(shelves.contains("service/9840/5</url>\n<desc>Imaginaire</desc>"));
		// a service flagged for mobile and called with 0 gives its input form
		String form = run("m", "8806", "0");
		assertTrue(form.contains("<view>input</view>"), form);
		assertTrue(form.contains("<label>Nom et ville</label>"));
		assertTrue(form.contains("<placeholder>Dupont Paris</placeholder>"));
	}

	@Test
	void selfTestReportsThePagesWithoutResult() {
		Job.page("news.example", "/lemonde/rss-une.xml", FEED);
		String report = run("a", "test");
		assertTrue(report.contains("Résultat des tests unitaires\n0026 1 http://news.example/lemonde/rss-sport.xml\n1 succès, 1 erreurs"), report);
	}

	@Test
	void javaInformationAndTracker() {
		assertTrue(run("a", "9922").contains(System.getProperty("java.version") + "|"));
		// the tracker prints nothing and counts the visit of the source
		assertEquals("", run("a", "9999", "0026"));
		assertTrue(Job.requests().stream().anyMatch(r -> r.contains("stats.example/localisateur/access.php")), Job.requests().toString());
	}

	@Test
	void statisticsPagesShowTheCountsServed() {
		URI stats = URI.create(new UrlCodec().decodeText(STATS_PAGE));
		Job.page(stats.getHost(), stats.getRawPath() + (stats.getRawQuery() == null ? "" : "?" + stats.getRawQuery()),
				"<html><body><p>Visiteurs du jour : 42</p><p>Visiteurs du mois : 1234</p></body></html>");
		String page = run("a", "9903");
		assertTrue(page.contains("Visiteurs du jour : 42"), page);
		assertTrue(page.contains("Visiteurs du mois : 1234"));
		Job.page("stats.example", "/tracestat.php", "<html><body><ul>12,today;30,average;4000,year;1000,all;3650,2019;7300,2018;"
				+ "250,0026;100,pcrn;50,9531</ul></body></html>");
		String visits = run("h", "9912");
		assertTrue(visits.contains("<td align=\"left\">Presse</td><td align=\"right\">25%</td>"), visits);
		assertTrue(visits.contains("<td align=\"left\">Podcast</td><td align=\"right\">10%</td>"));
		assertTrue(visits.contains("<td align=\"left\">Transport</td><td align=\"right\">5%</td>"));
	}
}
