package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfEnvironmentVariable;

import localisateur.Job;

/**
 * Jobs that need a display: the system clipboard, which this test JVM
 * owns while Main reads it in its own JVM, and the browser launch pages. .ci/run gives them an X
 * display (xvfb-run); without DISPLAY they are skipped.
 */
@EnabledIfEnvironmentVariable(named = "DISPLAY", matches = ".+")
class DisplayJobsTest {

	@BeforeEach
	void reset() {
		Job.reset();
	}

	@Test
	void mailSendsTheClipboardTextWithoutThePageFooter() throws Exception {
		ClipboardUtil.copyToClipboard("Ligne 21 : prochain bus 10 h 05\nLigne 42 : prochain bus 10 h 12\n"
				+ "Bas de page, ctrl+t pour revenir\nurl : http://horaires.example/arret/12");
		try (SmtpSink sink = new SmtpSink()) {
			String out = Job.runOnDisplay("a", Section.SENDMAIL.code, "Horaires!!ami@exemple.fr");
			assertTrue(out.contains("Un courriel a été envoyé à ami@exemple.fr"), out);
			assertEquals(1, sink.messages.size(), out);
			String mail = sink.messages.get(0);
			assertTrue(mail.contains("RCPT TO:<ami@exemple.fr>") && mail.contains("Subject: Horaires")
					&& mail.contains("Ligne 21 : prochain bus 10 h 05\nLigne 42 : prochain bus 10 h 12\n\nurl : http://horaires.example/arret/12\n"), mail);
			assertFalse(mail.contains("ctrl+t"), mail);
		}
	}

	@Test
	void translationOfTheClipboardText() {
		Job.page("translate.googleapis.com", "/translate_a/single?client=gtx",
				"[[[\"Bonjour le monde. \",\"Hello world. \",null,null,1],[\"Il fait beau\",\"It is sunny\",null,null,1]],null,\"en\"]");
		ClipboardUtil.copyToClipboard("Hello world. It is sunny");
		String out = Job.runOnDisplay("a", LanguageSource.GOOGLETRANSLATE.getCode(), "en!!fr!!localisateurgoogletranslate");
		assertTrue(out.contains("Bonjour le monde.\nIl fait beau"), out);
		// the page's trace of the clipboard text it read goes to standard error
		assertTrue(Job.stderr().contains("text Hello world. It is sunny"));
	}

	@Test
	void browserLaunchOpensTheSiteOrTheGivenAddress() throws Exception {
		String out = Job.runOnDisplay("a", Section.LOCALISATEURORG.code);
		assertTrue(out.contains("Le navigateur internet est lancé.\nhttps://app-site.example"), out);
		// sb opens the address it is given
		out = Job.runOnDisplay("a", "sb", "https://www.exemple.fr/page");
		assertTrue(out.contains("Le navigateur internet est lancé.\nhttps://www.exemple.fr/page"), out);
		assertEquals(List.of("https://app-site.example", "https://www.exemple.fr/page"), browsed(2));
	}

	/** The stand-in browser runs apart from Main: waits a little for its lines. */
	private static List<String> browsed(int count) throws InterruptedException {
		for (int i = 0; i < 100 && Job.browsed().size() < count; i++) {
			Thread.sleep(100);
		}
		return Job.browsed();
	}
}
