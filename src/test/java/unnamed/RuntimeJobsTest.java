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
	void startPrintsWhatTheCommandLacks() {
		// an unknown code is named once, and nothing is fetched
		assertEquals("Source non définie : zz99", Job.run("a", "zz99", "deux", "mots").trim());
		assertTrue(Job.requests().isEmpty(), Job.requests().toString());
		// a known code with the wrong number of values: the message of checkArguments
		assertEquals("1 Valeur(s) attendue(s)", Job.run("a", ServiceSource.GOOGLESEARCH.getCode(), "un!!deux").trim());
	}
}
