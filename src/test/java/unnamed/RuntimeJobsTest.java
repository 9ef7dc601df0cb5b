package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/** The start (localisateur.Main) and the version job. */
class RuntimeJobsTest {

	@BeforeEach
	void reset() {
		Job.reset();
	}

	@Test
	void versionJobReadsTheFirstVersionLineOfUpdateIni() {
		Job.page("update-server.example", "/app/update.ini", "[localisateur]\nversion=8.2.1\nversion=9.0.0\n");

		assertEquals("8.2.1", Job.run("a", "lversion").trim());
		List<String> requests = Job.requests();
		assertTrue(requests.contains("GET http://update-server.example/app/update.ini"), requests.toString());
	}

	@Test
	void versionJobFallsBackToItsOwnVersion() {
		Job.page("update-server.example", "/app/update.ini", "[localisateur]\nnotes=rien\n");
		assertEquals("8.0.0", Job.run("a", "lversion").trim());
	}

	@Test
	void defaultCfgNamesHiddenCodesThroughPlaceholders() {
		// no Job.cfg: the stand-in serves stubs/web/root's cfg, whose {code:...} headers it resolves
		Job.page("www.rfi.fr", "/fr/podcasts/revue-de-presse-internationale/podcast", "<rss version=\"2.0\"><channel><title>Revue</title>"
				+ "<item><title>La presse du 10 décembre</title><enclosure url=\"https://aod.rfi.fr/r1.mp3\" type=\"audio/mpeg\"/><pubDate>Thu, 10 Dec 2026 07:00:00 +0100</pubDate></item>"
				+ "<item><title>La presse du 11 décembre</title><enclosure url=\"https://aod.rfi.fr/r2.mp3\" type=\"audio/mpeg\"/><pubDate>Fri, 11 Dec 2026 07:00:00 +0100</pubDate></item>"
				+ "</channel></rss>");
		// the shows are sorted by name: 1 is "Revue de presse internationale"
		String out = Job.run("a", PodcastSource.PCRFI.getCode(), "1");
		assertTrue(out.contains("La presse du 10 décembre") && out.contains("ecouter?a=https://aod.rfi.fr/r2.mp3"), out);
	}

	@Test
	void startPrintsWhatTheCommandLacks() {
		// an unknown code is named once, and nothing is fetched
		assertEquals("Source non définie : zz99", Job.run("a", "zz99", "deux", "mots").trim());
		assertTrue(Job.requests().isEmpty(), Job.requests().toString());
		// a known code with the wrong number of values: the message of checkArguments
		assertEquals("1 Valeur(s) attendue(s)", Job.run("a", ServiceSource.GOOGLESEARCH.getCode(), "un!!deux").trim());
		// options alone give the page no value, as a code alone does
		assertTrue(Job.run("m", CultureSource.HISTOIRETREE.getCode(), "-ip", "10.1.2.3").contains("<title>Histoire - 2 pages</title>"));
	}
}
