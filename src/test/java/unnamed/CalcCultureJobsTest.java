package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static localisateur.Job.assertContainsAll;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Calculator, conjugation, dictionaries, encyclopedias, history, countries, accessible shows,
 * translation and calendars, run through localisateur.Main with the stand-in serving each test's
 * pages. Data files (saints, calendars, savant.txt, via.txt, country.json) are those of protect/.
 */
class CalcCultureJobsTest {

	@BeforeEach
	void reset() {
		Job.reset();
	}

	private static String run(String... args) {
		return Job.run("a", args).replace('\r', '\n');
	}

	// ---- calculator -------------------------------------------------------------------------

	@Test
	void calculatorEvaluatesTheExpressionTyped() {
		assertContainsAll(run(ServiceSource.CALC.getCode(), "2", "+", "3", "*", "4"), "2 + 3 * 4 = 14");
		String form = Job.run("h", ServiceSource.ICALC.getCode(), "(1+2)^2/3");
		assertContainsAll(form, "<p>(1+2)^2/3 = 3</p>", "<form", "value=\"" + ServiceSource.ICALC.getCode() + "\"",
				"<label for=\"id1\">Opération</label>");
	}

	@Test
	void calculatorFollowsPrecedenceReadsFunctionsAndReportsErrors() {
		ExpressionCalculator calc = new ExpressionCalculator();
		assertEquals("2+3*4 = 14", calc.calculate("2+3*4"));
		assertEquals("(2+3)*4 = 20", calc.calculate("(2+3)*4"));
		assertEquals("10-4-3 = 3", calc.calculate("10-4-3"));
		assertEquals("2^3^2 = 512", calc.calculate("2^3^2"));
		assertEquals("-2^2 = -4", calc.calculate("-2^2"));
		assertEquals("7/2 = 3.5", calc.calculate("7/2"));
		assertEquals("-abs(-3,5) = -3.5", calc.calculate("-abs(-3,5)"));
		assertEquals("cos(pi) = -1", calc.calculate("cos(pi)"));
		assertEquals("log10 1000 = 3", calc.calculate("log10 1000"));
		// each operator's own error
		assertEquals("Erreur : valeur hors domaine pour acos (2.0)", calc.calculate("acos(2)"));
		assertEquals("Erreur : valeur hors domaine pour log10 (0.0)", calc.calculate("log10(0)"));
		assertEquals("1 Valeur(s) attendue(s)", calc.calculate("2*"));
		assertEquals("Erreur : parenthèse fermante attendue", calc.calculate("(1+2"));
		assertEquals("Erreur : symbole inconnu « x+1 »", calc.calculate("x+1"));
		assertEquals("Erreur : symbole inconnu « 3 »", calc.calculate("2 3"));
		// through Main the error message is the page text
		assertContainsAll(run(ServiceSource.CALC.getCode(), "1/0"), "Erreur : division par 0");
	}

	// ---- conjugation --------------------------------------------------------------------------

	@Test
	void conjugationListsTheTensesThenShowsOneFromTheCache() throws Exception {
		UrlCodec codec = new UrlCodec();
		// same literals as ConjugationPage: the page URL and the start and end markers
		URL url = new URL(codec.decodeText(
				"0xCFFD1F3D192042A1C8A60E2C4D6B98ACC8E21E2C4D2F81A4DCFF00294E639663CAE808EC437642BBCCFB0D220E265463D7E11B")
				.replace("%1", "chanter"));
		File cache = new File("/home/localisateur/protect/cache/conjugaison/chanter.txt");
		cache.delete();
		Job.page(url.getHost(), url.getFile(), "<html><body>" + codec.decodeText("0x93E1DC")
				+ "<h2>Indicatif</h2><h3 class=\"tempsheader\">Présent</h3><div class=\"tempscorps\">je chante<br>tu chantes</div>"
				+ "<h3 class=\"tempsheader\">Passé composé</h3><div class=\"tempscorps\">j'ai chanté<br>tu as chanté</div>"
				+ "<h2>Synonyme</h2>" + codec.decodeText("0xD7305F628173BDEE1D2F447443") + "</body></html>");

		String list = run(CultureSource.CONJUGAISON.getCode(), "chanter");
		assertContainsAll(list, "Conjugaison chanter", "Les temps", "Indicatif présent", "chanter!!0", "Gérondif passé", "chanter!!22");
		assertTrue(cache.exists());

		Job.reset();
		String tense = run(CultureSource.CONJUGAISON_DETAIL.getCode(), "chanter!!1");
		assertContainsAll(tense, "Indicatif passé composé", "j'ai chanté", "tu as chanté");
		assertFalse(tense.contains("je chante"));
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains(url.getHost())), "read from the cache");
		cache.delete();
	}

	// ---- dictionaries -------------------------------------------------------------------------

	@Test
	void synonymsAreListedAsLinksToTheirOwnSynonyms() {
		Job.page("www.synonymo.fr", "/synonyme/maison", "<html><body><h1>Synonymes de maison</h1><ul>"
				+ "<li><a href=\"http://www.synonymo.fr/synonyme/demeure\">demeure</a></li>"
				+ "<li><a href=\"http://www.synonymo.fr/synonyme/logis\">logis</a></li></ul><p>pub</p></body></html>");
		String out = run(CultureSource.SYNONYME.getCode(), "maison");
		assertContainsAll(out, "2 Résultats", "demeure", "http://www.synonymo.fr/synonyme/demeure", "logis");
		// a followed link is read back as the word it names
		Job.page("www.synonymo.fr", "/synonyme/demeure", "<html><body><h1>Synonymes de demeure</h1><ul>"
				+ "<li><a href=\"http://www.synonymo.fr/synonyme/domicile\">domicile</a></li></ul></body></html>");
		assertContainsAll(run(CultureSource.SYNONYME.getCode(), "http://www.synonymo.fr/synonyme/demeure"), "domicile");
	}

	@Test
	void dreamMeaningIsShownOrTheNotFoundMessage() {
		Job.page("dream-dictionary.example", "/chat/", "<html><body><h1>Rêver de chat</h1><p>Un chat annonce une trahison.</p>"
				+ "<p>Un chat noir : méfiance.</p><div class=\"post-sidebar\">pub</div></body></html>");
		String out = run(CultureSource.REVE.getCode(), "chat");
		assertContainsAll(out, "Rêver de chat", "Un chat annonce une trahison.", "Un chat noir : méfiance.");
		assertFalse(out.contains("pub"));
		assertContainsAll(run(CultureSource.REVE.getCode(), "zebre"), "Rien n'a été trouvé, essayez avec un autre mot");
	}

	@Test
	void definitionSpellsOutTheGrammaticalAbbreviations() {
		Job.page("dictionnaire.reverso.net", "/francais-definition/maison", "<html><body><div id=\"TableHTMLResult\">"
				+ "<span>maison</span> <span>nf</span> <span>bâtiment d'habitation</span> <span>v</span>"
				+ "</div><span>Expressio</span> hors sujet</body></html>");
		String out = run(CultureSource.REVERSO.getCode(), "maison");
		assertContainsAll(out, "maison", "Nom féminin", "bâtiment d'habitation", "Verbe");
		assertFalse(out.contains("hors sujet"));
	}

	@Test
	void crosswordSolverTurnsUnknownLettersIntoWildcards() {
		Job.page("www.dico-mots.fr", "/mots-croises/CH_T.html", "<html><body><article><div class=\"cw_search_solutions\"> "
				+ "<div><div aria-label=\"CHAT\" role=\"x\"></div></div><div><div aria-label=\"CHOT\" role=\"x\"></div></div>"
				+ "</div></article></body></html>");
		assertContainsAll(run(CultureSource.MOTSCROISES.getCode(), "ch?t"), "CHAT CHOT");
	}

	// ---- encyclopedia and dictionary -----------------------------------------------------------

	private static final String ARTICLE = "<html><head><title>Chat</title></head><body><h1>Chat</h1><p>Le chat est un mammifère.</p>"
			+ "<h2><span>Biologie</span></h2><p>Le chat a des griffes.</p><h2><span>Histoire</span></h2>"
			+ "<p>Domestiqué en Égypte.</p></body></html>";

	@Test
	void wikipediaSearchArticleAndSection() {
		Job.page("fr.wikipedia.org", "/w/api.php?action=opensearch&search=chat&limit=20&namespace=0&format=json&utf8=",
				"[\"chat\",[\"Chat\",\"Chat sauvage\"],[\"\",\"\"],[\"https://fr.wikipedia.org/wiki/Chat\",\"https://fr.wikipedia.org/wiki/Chat_sauvage\"]]");
		Job.page("fr.wikipedia.org", "/wiki/Chat", ARTICLE);
		assertContainsAll(run(CultureSource.WIKIPEDIA.getCode(), "chat"), "2 Résultats", "1 Chat", "2 Chat sauvage",
				"https://fr.wikipedia.org/wiki/Chat_sauvage");
		// a word that matches nothing: the API answers empty arrays
		Job.page("fr.wikipedia.org", "/w/api.php?action=opensearch&search=zzqq&limit=20&namespace=0&format=json&utf8=", "[\"zzqq\",[],[],[]]");
		assertContainsAll(run(CultureSource.WIKIPEDIA.getCode(), "zzqq"), "Aucun résultat");

		String article = run(CultureSource.WIKIPEDIA_DETAIL.getCode(), "https://fr.wikipedia.org/wiki/Chat");
		assertContainsAll(article, "3 Titres de niveau 1 à 3", "Lire tout l'article", "2 Biologie", "2 Histoire");
		Matcher link = Pattern.compile("2 Histoire.*?Chat!!(\\d+)", Pattern.DOTALL).matcher(article);
		assertTrue(link.find(), article);
		String offset = link.group(1);

		String section = run(CultureSource.WIKIPEDIA_DETAIL_DETAIL.getCode(), "https://fr.wikipedia.org/wiki/Chat!!" + offset);
		assertContainsAll(section, "Histoire", "Domestiqué en Égypte.");
		assertFalse(section.contains("griffes"));
	}

	@Test
	void wiktionaryEntryAndSection() {
		String entry = "<html><body><h1>chat</h1><h2><span>Français</span></h2><h3><span>Étymologie</span></h3>"
				+ "<p>Du latin cattus.</p><h3><span>Nom commun</span></h3><p>Mammifère carnivore.</p>"
				+ "<div id=\"mw-navigation\">menu</div></body></html>";
		Job.page("fr.wiktionary.org", "/wiki/chat", entry);
		String out = run(CultureSource.WIKTIONNAIRE.getCode(), "chat");
		assertContainsAll(out, "2 Français", "3 Étymologie", "3 Nom commun");
		Matcher link = Pattern.compile("3 Nom commun.*?chat!!(\\d+)", Pattern.DOTALL).matcher(out);
		assertTrue(link.find(), out);
		String offset = link.group(1);
		String section = run(CultureSource.WIKTIONNAIRE_DETAIL.getCode(), "https://fr.wiktionary.org/wiki/chat!!" + offset);
		assertContainsAll(section, "Nom commun", "Mammifère carnivore.");
		assertFalse(section.contains("cattus"));
	}

	// ---- history ------------------------------------------------------------------------------

	@Test
	void historyBiographiesSavantsAndChapters() {
		String tree = CultureSource.HISTOIRETREE.getCode();
		Job.page("www.histoire-france.net", "/biographie/", "<html><body><h1>Biographies</h1><ul>"
				+ "<li><a href=\"clovis\">Clovis Ier</a></li><li><a href=\"jeanne-d-arc\">Jeanne d'Arc</a></li></ul></body></html>");
		Job.page("www.histoire-france.net", "/biographie/clovis", "<html><body><nav>menu</nav><article><h1>Clovis Ier</h1>"
				+ "<p>Roi des Francs de 481 à 511.</p></article></body></html>");
		assertContainsAll(run(tree, "0"), "2 Résultats", "Clovis Ier", "clovis", "Jeanne d'Arc", "jeanne-d-arc");
		String bio = run(CultureSource.HISTOIREBIOGRAPHIE_DETAIL.getCode(), "clovis");
		assertContainsAll(bio, "Clovis Ier", "Roi des Francs de 481 à 511.");
		assertFalse(bio.contains("menu"));

		// savants: protect/page/savant.txt, sorted, then one article
		String savants = run(tree, "1");
		assertContainsAll(savants, "45 savants", "Curie Marie", "Marie_Curie");
		assertTrue(savants.indexOf("Ampère") < savants.indexOf("Pasteur"));
		// the mobile list shows the first 40
		assertContainsAll(Job.run("m", tree, "1"), "<title>40 savants</title>", "Ampère André-Marie");
		Job.page("fr.wikipedia.org", "/wiki/Marie_Curie", "<html><body><table><tbody><tr><td>infobox</td></tr></tbody></table>"
				+ "<p>Marie Curie est une physicienne.</p><h2>Biographie</h2><p>Née à Varsovie.</p></body></html>");
		String savant = run(CultureSource.SAVANT_DETAIL.getCode(), "Marie_Curie");
		assertContainsAll(savant, "Marie Curie est une physicienne.");
		assertFalse(savant.contains("infobox") || savant.contains("Varsovie"));

		// chapters: the tree root offers both lists on the mobile menu
		assertContainsAll(Job.run("m", tree), "Biographies", "Les savants", tree + "/0u1");
	}

	@Test
	void mobileListWithoutAValueIsTheWholeDocument() {
		// the page list errorMessage gives is not wrapped a second time in a text document
		String letters = Job.run("m", CultureSource.MUSICIEN.getCode());
		assertTrue(letters.startsWith("<localisateurService>\n<view>list</view>\n<title>Musiciens, biographies - 26 pages</title>"), letters);
		assertEquals(1, letters.split("<localisateurService>").length - 1, letters);
		assertContainsAll(letters, CultureSource.MUSICIEN.getCode() + "/0u25</url>\n<desc>z</desc>");
		String regions = Job.run("m", CultureSource.ACCESCULTURE.getCode());
		assertTrue(regions.startsWith("<localisateurService>\n<view>list</view>") && !regions.contains("<view>text</view>"), regions);
		assertContainsAll(regions, "12 pages", "<desc>Bretagne</desc>");
	}

	@Test
	void musiciansByLetterThenOneBiography() {
		Job.page("www.musicologie.org", "/Biographies/a.html", "<html><body><h1>A</h1>"
				+ "<p><a href=\"albeniz_isaac.html\">Albéniz Isaac</a> (1860-1909)</p>"
				+ "<p><a href=\"alkan_charles.html\">Alkan Charles-Valentin</a> (1813-1888)</p>"
				+ "<p><a href=\"http://pub.example/\">Publicité</a> (x)</p></body></html>");
		Job.page("www.musicologie.org", "/Biographies/albeniz_isaac.html", "<html><body><h1>Isaac Albéniz</h1>"
				+ "<p>Compositeur | pianiste espagnol.</p>À propos du site</body></html>");
		String index = run(CultureSource.MUSICIEN.getCode(), "0");
		assertContainsAll(index, "2 Résultats", "Albéniz Isaac (1860-1909)", "albeniz_isaac.html", "Alkan Charles-Valentin");
		assertFalse(index.contains("Publicité"));
		String bio = run(CultureSource.MUSICIEN_DETAIL.getCode(), "albeniz_isaac.html");
		assertContainsAll(bio, "Isaac Albéniz", "pianiste espagnol.");
		assertFalse(bio.contains("Compositeur |") || bio.contains("À propos"));
	}

	// ---- countries ----------------------------------------------------------------------------

	@Test
	void countriesByContinentThenOneCountry() {
		String europe = run(CultureSource.PAYS.getCode(), "0");
		assertContainsAll(europe, "2 territoires", "Belgique, Bruxelles", "France, Paris", "FRA");
		assertTrue(europe.indexOf("Belgique") < europe.indexOf("France"));
		// the last record of the file too
		assertContainsAll(run(CultureSource.PAYS.getCode(), "4"), "1 territoires", "Nouvelle-Zélande, Wellington", "NZL");
		assertContainsAll(run(CultureSource.PAYS_DETAIL.getCode(), "FRA"), "France, Europe", "Capitale : Paris",
				"Monnaie : Euro, EUR", "Indicateur téléphonique : 33", "Domaine : .fr", "Frontière avec", "Belgique");
	}

	// ---- accessible shows ---------------------------------------------------------------------

	@Test
	void accessibleShowsOfARegionThenOneShow() {
		Job.page("saison.accesculture.org", "/search/search.php?region=6&month=0&genre=0", "["
				+ "{\"title\":\"Le Cid\",\"name\":\"Audiodescription\",\"description\":\"Tragédie de Corneille\",\"city\":\"Rennes\",\"file_public\":\"a.pdf\"},"
				+ "{\"title\":\"Ballet\",\"name\":\"LSF\",\"description\":\"Danse contemporaine\",\"city\":\"Brest\",\"file_public\":\"b.pdf\"},"
				+ "{\"title\":\"Tartuffe\",\"name\":\"Audiodescription\",\"description\":\"Comédie de Molière\",\"city\":\"Lorient\",\"file_public\":\"c.pdf\"}]");
		String shows = run(CultureSource.ACCESCULTURE_DETAIL.getCode(), "2");
		assertContainsAll(shows, "Bretagne", "2 spectacle(s) en audiodescription", "Le Cid", "2,0", "Tartuffe", "2,1");
		assertFalse(shows.contains("Ballet"));
		String show = run(CultureSource.ACCESCULTURE.getCode(), "2,1");
		assertContainsAll(show, "Tartuffe", "Comédie de Molière", "Lorient");
		assertFalse(show.contains("Le Cid"));
		// without a region: the regions to choose from
		assertContainsAll(run(CultureSource.ACCESCULTURE_DETAIL.getCode()), "12 pages", "Bretagne", "Occitanie");
	}

	// ---- language -----------------------------------------------------------------------------

	@Test
	void translationKeepsTheTranslatedPieces() {
		Job.page("translate.googleapis.com", "/translate_a/single?client=gtx",
				"[[[\"Bonjour le monde. \",\"Hello world. \",null,null,1],[\"Il fait beau\",\"It is sunny\",null,null,1]],null,\"en\"]");
		String out = run(LanguageSource.GOOGLETRANSLATE.getCode(), "en!!fr!!#Hello world. It is sunny");
		assertContainsAll(out, "Bonjour le monde.\nIl fait beau");
		assertTrue(Job.requests().contains("POST https://translate.googleapis.com/translate_a/single?client=gtx"));
		// the html variant puts the translation above the form of the other code
		assertContainsAll(Job.run("h", LanguageSource.IGOOGLETRANSLATE.getCode(), "en!!fr!!#Hello world. It is sunny"),
				"Bonjour le monde.", "Il fait beau</p>", "<form", "value=\"" + LanguageSource.IGOOGLETRANSLATE.getCode() + "\"", "Texte à traduire");
	}

	@Test
	void bilingualDictionariesBothWays() {
		Job.page("www.wordreference.com", "/fren/maison", "<html><body><div id=\"articleWRD\"><table>"
				+ "<tr><td>maison </td><td>house</td></tr><tr><td>maison de campagne </td><td>country house</td></tr></table>"
				+ "</div><div>pub</div></body></html>");
		Job.page("www.wordreference.com", "/enfr/house", "<html><body><div id=\"articleWRD\"><table>"
				+ "<tr><td>house </td><td>maison</td></tr><tr><td>to house </td><td>loger</td></tr></table></div></body></html>");
		String fr = run(LanguageSource.WORDREFERENCE_FR_EN.getCode(), "maison");
		assertContainsAll(fr, "maison house", "maison de campagne country house");
		assertFalse(fr.contains("pub"));
		assertContainsAll(run(LanguageSource.WORDREFERENCE_EN_FR.getCode(), "house"), "house maison", "to house loger");
	}

	@Test
	void latinExpressionsComeFromViaTxt() {
		String out = run(LanguageSource.VIA.getCode());
		assertContainsAll(out, "Expressions latines et étrangères", "A priori : au premier abord", "Vice versa : réciproquement");
	}

	// ---- calendars ----------------------------------------------------------------------------

	@Test
	void weekdayAndSaintOfADate() {
		String code = ServiceSource.QUELJOUR.getCode();
		assertContainsAll(run(code, "25122024"), "Mercredi 25 décembre 2024", "Saint Noël");
		assertContainsAll(run(code, "2512"), "25 décembre", "Saint Noël");
		assertContainsAll(run(code, "251"), "Erreur de format, format attendu, jjmmaaaa ou jjmm");
		assertContainsAll(run(code, "3002"), "Erreur de format, format attendu, jjmmaaaa ou jjmm");
	}

	@Test
	void schoolHolidayCalendars() {
		assertContainsAll(run(ServiceSource.CS.getCode(), "0"), "Reprise des cours : lundi 2 septembre 2019");
		String winter = run(ServiceSource.CS1.getCode(), "3");
		assertContainsAll(winter, "Hiver", "zone A du 6 février au 22 février");
		assertFalse(winter.contains("Toussaint"));
	}
}
