package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * Rules of the page framework that every job rests on.
 */
class CoreRulesTest {

	@Test
	void mapCategoryDropsDdBeforeDAndLooksTheCodeUp() {
		// "dd" takes two levels off, "d" or a digit 0-4 one; the rest is looked up in the channel table
		assertEquals("0019", SearchResultBuilder.mapCategory("rssfsdd"));
		assertEquals("0019", SearchResultBuilder.mapCategory("rssfsd"));
		assertEquals("0000", SearchResultBuilder.mapCategory("jafp"));
		// codes starting with 0, 7, 8 or 9 are cut to four characters
		assertEquals("9640", SearchResultBuilder.mapCategory("96401d"));
		// an unknown code comes back as it is
		assertEquals("inconnu", SearchResultBuilder.mapCategory("inconnu3"));
	}

	@Test
	void resultBuilderSerializesTheGuiHeader() {
		ResultBuilder header = new ResultBuilder();
		header.body = "Texte  ";
		assertEquals("Texte\n", header.serialize());

		header.url = "http://site.example/page";
		header.setFavourite("12", "Titre", "a!!b");
		header.setList("12d");
		assertEquals("#url|http://site.example/page\nTexte  #f|12|Titre|a!!b\n#list 12d\n", header.serialize());

		// an empty list adds no "#list" line
		header.setList("");
		assertEquals("#url|http://site.example/page\nTexte  #f|12|Titre|a!!b\n", header.serialize());
	}

	@Test
	void contentExtractorCutsBetweenMarkersWithoutWritingOnStdout() throws Exception {
		ContentExtractor extractor = new ContentExtractor(new String[] { "<h1" }, new String[] { "</p>" });
		String page = "<html><h1>Titre</h1><p>corps</p><div>pied</div>";
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			assertEquals("<h1>Titre</h1><p>corps", extractor.extract(page));
		} finally {
			System.setOut(out);
		}
		assertEquals("", printed.toString());

		// a missing end marker fails the extraction; no marker at all leaves the text unchanged
		assertThrows(PageDisplayException.class, () -> extractor.extract("<html><h1>Titre</h1>"));
		assertEquals(page, new ContentExtractor().extract(page));
	}

	@Test
	void entitiesDecodeToTheirOwnCase() {
		assertEquals("\u00DBn \u00E0 \u00EAtre \u00EEle", SearchResultBuilder.decodeEntities("&#219;n &#xE0; &#xEA;tre &#xEE;le"));
	}
}
