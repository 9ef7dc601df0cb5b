package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Jobs of the services, hobby, health and help pages, through localisateur.Main with the
 * stand-in serving each test's pages. Addresses hidden in the program are taken from the program at
 * run time.
 */
class ServicesJobsTest {

	@BeforeEach
	void reset() {
		Job.reset();
	}

	/** The output of a run in mode a, without the carriage returns that separate list fields. */
	private static String a(String... args) {
		return Job.run("a", args).replace("\r", "");
	}

	private static void site(String host, String path, String body) {
		Job.page(host, path, "<html><body>" + body + "</body></html>");
	}

	/** Places a page at the address the page built for code and option fetches (decoded by the program). */
	private static void pageAt(String code, String option, String body) {
		Job.pageAt(new PageFactory().createPage(code, option).getConfig().getUrl(), "<html><body>" + body + "</body></html>");
	}

	// ---------------------------------------------------------------- services

	@Test
	void postalRatesOfEachKind() {
		String table = "<div>menu</div><h1>Tarifs %s</h1><table><tr><td>20 g</td> <td>%s</td></tr><tr><td>100 g</td> <td>%s</td></tr></table><h3>Voir aussi</h3>";
		site("tarifs-postaux.fr", "/international.htm", String.format(table, "monde", "1,96 €", "4,20 €"));
		site("tarifs-postaux.fr", "/tarif-colissimo.htm", String.format(table, "Colissimo", "9,25 €", "10,70 €"));
		pageAt(ServiceSource.TARIFSPOSTAUXFRANCE.code, "", String.format(table, "France", "1,16 €", "2,32 €"));
		String tree = ServiceSource.TARIFSPOSTAUXTREE.code;
		assertTrue(a(tree, "1").contains("Tarifs monde20 g, 1,96 €, 100 g, 4,20 €,"));
		String colissimo = a(tree, "2");
		assertTrue(colissimo.contains(ServiceSource.TARIFSPOSTAUXCOLISSIMO.description + "\nTarifs Colissimo20 g, 9,25 €, 100 g, 10,70 €,"), colissimo);
		assertTrue(a(tree, "0").contains("Tarifs France20 g, 1,16 €, 100 g, 2,32 €,"));
	}

	@Test
	void webSearchListsTheSites() {
		site("www.google.fr", "/search?num=40&q=braille", "<div>Résultats Web</div><a href=\"http://www.avh.asso.fr/braille\">avh.asso.fr › braille</a>"
				+ "<div>Le braille, écriture tactile.</div><a href=\"http://fr.wikipedia.org/wiki/Braille\">fr.wikipedia.org › Braille</a><div>Article.</div>");
		String out = a(ServiceSource.GOOGLESEARCH.code, "braille");
		assertTrue(out.contains("Votre recherche google : braille*"), out);
		assertTrue(out.contains("9703d$$v$$http://www.avh.asso.fr/braille") && out.contains("9703d$$v$$http://fr.wikipedia.org/wiki/Braille"), out);
	}

	@Test
	void nvdaAddonsListArticleAndPresentation() {
		site("www.nvda-fr.org", "/cat.php?id=1", "<ul><li><a href=\"article.php?id=1\">Lecteur audio : Audio Player</a></li>"
				+ "<li><a href=\"article.php?id=2\">Traducteur : Translate</a></li></ul>");
		String list = a(ServiceSource.NVDA.code);
		assertTrue(list.contains("Lecteur audio : Audio Player9705d$$$$article.php?id=1Traducteur : Translate9705d$$$$article.php?id=2"), list);
		Job.page("www.nvda-fr.org", "/article.php?id=1", "<html><head><title>Audio Player</title></head><body>"
				+ "<a href=\"?p=1\">audio-player-2.0.nvda-addon</a><div id=\"descart\">Lit les fichiers audio.</div></body></html>");
		String article = a(ServiceSource.NVDA_DETAIL.code, "article.php?id=1");
		assertTrue(article.contains("*Audio Player*1. Présentation9705p$$$$https://www.nvda-fr.org/article.php?id=1"
				+ "2. audio-player-2.0.nvda-addonpcdownload$$d$$?p=1"), article);
		assertTrue(a(ServiceSource.NVDA_PRESENTATION.code, "https://www.nvda-fr.org/article.php?id=1").contains("Lit les fichiers audio."));
	}

	@Test
	void progAccessListSortedByNameThenArticle() {
		site("www.progaccess.net", "/art_list.php", "<ul><li><a href=\"article.php?id=6\">Logiciels : [Zoom] 3</a></li>"
				+ "<li><a href=\"article.php?id=5\">Logiciels : [Audacity] 3.4</a></li></ul>");
		String list = a(ServiceSource.PROGACCESS.code);
		assertTrue(list.contains("2 Logiciel*Audacity 3.49706d$$$$"), list);
		assertTrue(list.indexOf("Audacity") < list.indexOf("Zoom"), list);
		Job.page("www.progaccess.net", "/article.php?id=5", "<html><head><title>Audacity 3.4</title></head><body><h1>Audacity</h1>"
				+ "<a href=\"/r?p=10\">Audacity 3.4 pour Windows</a><div id=\"descart\">Editeur audio libre.</div></body></html>");
		String article = a(ServiceSource.PROGACCESS_DETAIL.code, "https://www.progaccess.net/article.php?id=5");
		assertTrue(article.contains("2. Télécharger Audacity 3.4 pour Windowspcdownload$$d$$https://www.progaccess.net/r?p=10"
				+ "3. Accéder à la page Audacity 3.4" + ServiceSource.GOOGLESEARCH.code + "d$$v$$https://www.progaccess.net/article.php?id=5"), article);
		assertTrue(a(ServiceSource.PROGACCESS_PRESENTATION.code, "https://www.progaccess.net/article.php?id=5").contains("Editeur audio libre."));
	}

	@Test
	void mailPageSendsTheSubjectToTheRecipient() throws Exception {
		try (SmtpSink sink = new SmtpSink()) {
			String out = a(Section.SENDMAIL.code, "Bonjour!!ami@exemple.fr");
			assertTrue(out.contains("Un courriel a été envoyé à ami@exemple.fr"), out);
			assertEquals(1, sink.messages.size(), out);
			String mail = sink.messages.get(0);
			assertTrue(mail.contains("ami@exemple.fr") && mail.contains("Subject: Bonjour") && mail.contains("sender@mail.example"), mail);
		}
		// a missing recipient is the page's own error, and nothing is sent
		assertFalse(a(Section.SENDMAIL.code, "Bonjour").contains("Un courriel a été envoyé"));
	}

	@Test
	void lotteryResultsOfTheDraw() {
		site("www.fdj.fr", "/jeux/jeux-de-tirage/resultats", "<div>menu</div><div class=\"logo loto\">Loto</div><p>Tirage du samedi</p>"
				+ "<p class=\"loto_boule\">7</p><p class=\"loto_boule\">12</p><p class=\"loto_boule\">33</p><p>Découvrez toutes vos offres privilèges</p>");
		String out = a(HobbySource.FDJ.code);
		assertTrue(out.contains("Tirage du samedi 7 12 33"), out);
		assertFalse(out.contains("menu"), out);
	}

	@Test
	void recipesSearchListsTheRecipes() {
		site("www.espace-recettes.fr", "/rechercher?rec_all=0&rows=48&search=soupe", "<h4 class=\"t\">Résultats</h4>"
				+ "<a class=\"item-link\" href=\"/recette/1\">Soupe de potiron</a><a class=\"item-link\" href=\"/recette/2\">Soupe à l'oignon</a>");
		String out = a(HobbySource.THERMOMIX.code, "soupe");
		assertTrue(out.contains("2 Résultats*1 Soupe de potiron9400d$$$$https://www.espace-recettes.fr/recette/12 Soupe à l'oignon"), out);
		site("www.marmiton.org", "/recettes/recherche.aspx?type=all&aqt=crepes", "<a  class=\"recipe-card-link\" href=\"/recettes/r1.aspx\">"
				+ "<div class=\"recipe-card__picture\">img</div><div><h4 class=\"recipe-card__title\">Crêpes faciles</h4></a>"
				+ "<a  class=\"recipe-card-link\" href=\"/recettes/r2.aspx\"><div class=\"recipe-card__picture\">img</div><div><h4 class=\"recipe-card__title\">Crêpes au lait</h4></a>");
		String marmiton = a(HobbySource.MARMITON.code, "crepes");
		assertTrue(marmiton.contains("1 Crêpes faciles9402d$$$$https://www.marmiton.org/recettes/r1.aspx2 Crêpes au lait"), marmiton);
	}

	@Test
	void cuisineAzSearchThenARecipeAndOneOfItsSections() {
		site("www.cuisineaz.com", "/recettes/recherche_v2.aspx?recherche=tarte", "<a href=\"/recettes/tarte-aux-pommes-1.aspx\">Tarte aux pommes</a>"
				+ "<a href=\"/recettes/tarte.aspx\"><img alt=\"photo\"></a><a href=\"/recettes/tarte-tatin-2.aspx\">Tarte tatin</a><a href=\"/aide\">Aide</a>");
		String found = a(HobbySource.CUISINEAZ.code, "tarte");
		String recipe = "https://www.cuisineaz.com/recettes/tarte-aux-pommes-1.aspx";
		assertTrue(found.contains("2 Résultats*1 Tarte aux pommes9404d$$$$" + recipe + "2 Tarte tatin9404d$$$$https://www.cuisineaz.com/recettes/tarte-tatin-2.aspx"
				+ "Page suivante9404$$$$tarte&page=2"), found);
		assertFalse(found.contains("Page précédente") || found.contains("Aide"), found);
		site("www.cuisineaz.com", "/recettes/tarte-aux-pommes-1.aspx", "<h1>Tarte aux pommes</h1><article><h2>Ingrédients</h2><ul><li>4 pommes</li></ul><h2>Préparation</h2>"
				+ "<span class=\"dblock bold txt-dark-gray\">Etape 1</span><p>Étaler la pâte.</p><span class=\"dblock bold txt-dark-gray\">Etape 2</span><p>Cuire 30 min.</p></article><p>pied</p>");
		String fields = Job.run("a", HobbySource.CUISINEAZ_DETAIL.code, recipe);
		String sections = fields.replace("\r", "");
		assertTrue(sections.contains("3 sections*1 Ingrédients9404h$$$$" + recipe + "!!02 Etape 19404h$$$$" + recipe + "!!"), sections);
		assertTrue(sections.contains("3 Etape 2"), sections);
		// the section link carries the place of the section in the recipe
		String offset = fields.substring(fields.indexOf(recipe + "!!", fields.indexOf("Etape 1")) + recipe.length() + 2).split("\\D")[0];
		String text = a(HobbySource.CUISINEAZ_DETAIL_DETAIL.code, recipe + "!!" + offset);
		assertTrue(text.contains("Etape 1\nÉtaler la pâte."), text);
		assertFalse(text.contains("Cuire"), text);
	}

	@Test
	void cuisineAzCategoriesThenTheRecipesOfOne() {
		String tree = Job.run("a", "gui").replace("\r", "\n");
		assertTrue(tree.contains("|C. Cuisine AZ, les catégories|9405#2 catégories|Entrées|Desserts#"), tree);
		site("www.cuisineaz.com", "/categories/desserts-cat48857", "<a href=\"/recettes/mousse-3.aspx\">Mousse au chocolat</a>"
				+ "<a href=\"/recettes/m.aspx\"><img alt=\"x\"></a><a href=\"/recettes/creme-4.aspx\">Crème brûlée</a>");
		String list = a(HobbySource.CUISINEAZ_TREE.code, "1");
		assertTrue(list.contains("2 Résultats*1 Mousse au chocolat9404d$$$$https://www.cuisineaz.com/recettes/mousse-3.aspx"
				+ "2 Crème brûlée9404d$$$$https://www.cuisineaz.com/recettes/creme-4.aspx"
				+ "Page suivante9406$$$$https://www.cuisineaz.com/categories/desserts-cat48857?page=2"), list);
		site("www.cuisineaz.com", "/categories/entrees-cat48854", "<p>Aucune recette</p>");
		assertTrue(a(HobbySource.CUISINEAZ_TREE.code, "0").contains("Aucun résultat"));
	}

	@Test
	void recipeDrugNoticeAndArticleDetails() {
		site("www.proxy-site.example", "/localisateur/proxy.php?url=https://www.espace-recettes.fr/recette/1", "<h1>Soupe</h1><div class=\"ingredients\"><h3>Ingrédients</h3>"
				+ "<ul><li>1 potiron</li><li>1 l eau</li></ul><div class=\"accessories\">x</div>");
		assertTrue(a(HobbySource.THERMOMIX_DETAIL.code, "https://www.espace-recettes.fr/recette/1").contains("Ingrédients\n1 potiron\n1 l eau"));
		site("www.marmiton.org", "/recettes/r1.aspx", "<h1>Crêpes</h1><span class=\"recipe-infos__item-title\">4 personnes</span><h2>Ingrédients</h2>"
				+ "<ul><li>250 g farine</li></ul><h2>Préparation</h2><p>Mélanger.</p><div class=\"recipe-memo\">x</div>");
		assertTrue(a(HobbySource.MARMITON_DETAIL.code, "https://www.marmiton.org/recettes/r1.aspx").contains("4 personnes\nIngrédients250 g farine\nPréparationMélanger."));
		site("www.marmiton.org", "/video/recherche.aspx?s=crepes", "<a class=\"m_titre_resultat\" href=\"http://www.marmiton.org/video/v1.aspx\">Crêpes</a>"
				+ "<a class=\"m_titre_resultat\" href=\"http://www.marmiton.org/video/v2.aspx\">Gaufres</a>");
		assertTrue(a(HobbySource.MARMITONVIDEO.code, "crepes").contains("2 Résultats*1 Crêpes9403d$$v$$http://www.marmiton.org/video/v1.aspx2 Gaufres"));
		String notice = "http://base-donnees-publique.medicaments.gouv.fr/affichageDoc.php?specid=1&typedoc=N";
		site("base-donnees-publique.medicaments.gouv.fr", "/affichageDoc.php?specid=1&typedoc=N", "<h1>DOLIPRANE 500 mg</h1><h2><a name=\"r1\">1. Qu est-ce que DOLIPRANE</a></h2>"
				+ "<p>Un antalgique.</p><a href=\"#HautDePage\">Haut</a><h2><a name=\"r2\">2. Comment prendre</a></h2><p>Un comprime.</p>");
		String part = a(Channel.BPM_DETAIL_DETAIL.code, notice + "!!37");
		assertTrue(part.contains("1. Qu est-ce que DOLIPRANEUn antalgique.") && !part.contains("comprime"), part);
		part = a(Channel.BPM_DETAIL_DETAIL.code, notice + "!!140");
		assertTrue(part.contains("2. Comment prendreUn comprime.") && !part.contains("antalgique"), part);
		site("sante.doctissimo.fr", "/medicament-DOLIPRANE.htm", "<p>Guide des medicaments</p><p>Guide des medicaments</p><h1>Doliprane</h1><p>Paracetamol.</p><p>Nos dossiers</p>");
		assertTrue(a(Site.DOCTISSIMO_DETAIL.code, "http://sante.doctissimo.fr/medicament-DOLIPRANE.htm").contains("Doliprane\nParacetamol."));
	}

	@Test
	void medicinesAndDoctissimoSearches() {
		site("base-donnees-publique.medicaments.gouv.fr", "/index.php", "<table summary=\"Liste des médicaments\"><tr><td><a href=\"extrait.php?specid=1\">DOLIPRANE 500 mg</a>"
				+ "</td></tr><tr><td><a href=\"extrait.php?specid=2\">DOLIPRANE 1000 mg</a></td></tr></table><div class=\"navBarDroite\">x</div>");
		String drugs = a(Channel.BPM.code, "doliprane");
		assertTrue(drugs.contains("2 Résultats*1 DOLIPRANE 500 mg9210d$$$$extrait.php?specid=12 DOLIPRANE 1000 mg9210d$$$$extrait.php?specid=2"), drugs);
		site("base-donnees-publique.medicaments.gouv.fr", "/affichageDoc.php?specid=1&typedoc=N", "<h1>DOLIPRANE 500 mg</h1>"
				+ "<h2><a href=\"#r1\">1. Qu'est-ce que DOLIPRANE</a></h2><h2><a href=\"#r2\">2. Comment prendre DOLIPRANE</a></h2>");
		String notice = a(Channel.BPM_DETAIL.code, "extrait.php?specid=1");
		assertTrue(notice.contains("3 pages*DOLIPRANE 500 mg9210h$$$$") && notice.contains("2. Comment prendre DOLIPRANE9210h$$$$"), notice);
		site("sante.doctissimo.fr", "/medicaments/recherche-medicament.htm", "<b>Médicaments correspondant</b><table><tr><td><table><tr><td><table>"
				+ "<a href=\"http://sante.doctissimo.fr/medicament-DOLIPRANE.htm\">Doliprane</a> <a href=\"http://sante.doctissimo.fr/medicament-EFFERALGAN.htm\">Efferalgan</a>"
				+ "<div class=\"clear\">x</div>");
		String found = a(Site.DOCTISSIMO.code, "doliprane");
		assertTrue(found.contains("Doliprane" + Site.DOCTISSIMO_DETAIL.code + "$$$$http://sante.doctissimo.fr/medicament-DOLIPRANE.htm"), found);
	}

	@Test
	void ocrOfAnOnlineFileWritesTheTextInTheDownloadFolder() throws Exception {
		java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("ocr");
		site("www11.online-convert.com", "/fr/demarrage-de-la-conversion-document",
				"<p>Conversion en cours. Cliquez ici pour <a href=\"http://www11.online-convert.com/r/1.txt\">télécharger le fichier</a></p>");
		Job.page("www11.online-convert.com", "/r/1.txt", "Premier paragraphe reconnu.\nSecond paragraphe reconnu.\n");
		String out = a(ServiceSource.OCR.code, "http://docs.example/scan.pdf!!1!!fra", "-dd", dir + "/");
		assertTrue(out.contains("Premier paragraphe reconnu.\nSecond paragraphe reconnu."), out);
		assertEquals("Premier paragraphe reconnu.\nSecond paragraphe reconnu.\n",
				new String(java.nio.file.Files.readAllBytes(dir.resolve("scan.pdf.txt")), java.nio.charset.StandardCharsets.UTF_8));
		assertTrue(Job.requests().contains("POST http://www11.online-convert.com/fr/demarrage-de-la-conversion-document"), Job.requests().toString());
	}

	@Test
	void ocrOfALocalFileSendsItByFtpAndWritesTheTextBesideIt() throws Exception {
		java.nio.file.Path scan = java.nio.file.Files.createTempDirectory("ocr").resolve("scan.pdf");
		byte[] bytes = "%PDF-1.4 page scannée".getBytes(java.nio.charset.StandardCharsets.UTF_8);
		java.nio.file.Files.write(scan, bytes);
		assertEquals("3 Valeur(s) attendue(s)", a(ServiceSource.OCR.code, scan + "!!1").trim());
		// the FTP account's temp folder, served at http://webuser.example/temp/
		java.nio.file.Path home = Job.folder("webuser.example");
		java.nio.file.Files.createDirectories(home.resolve("temp"));
		site("www11.online-convert.com", "/fr/demarrage-de-la-conversion-document",
				"<p>Conversion en cours. Cliquez ici pour <a href=\"http://www11.online-convert.com/r/2.txt\">télécharger le fichier</a></p>");
		Job.page("www11.online-convert.com", "/r/2.txt", "Texte de la page scannée.\n");
		String out;
		try (FtpStandIn ftp = new FtpStandIn(home)) {
			out = a(ServiceSource.OCR.code, scan + "!!1!!fra");
		}
		assertTrue(out.contains("Texte de la page scannée."), out);
		assertArrayEquals(bytes, java.nio.file.Files.readAllBytes(home.resolve("temp/scan.pdf")));
		assertTrue(Job.requests().contains("  external_url=http%3A%2F%2Fwebuser.example%2Ftemp%2Fscan.pdf&ocr=1&source_lang=fra&string_method=convertir-en-txt"),
				Job.requests().toString());
		assertEquals("Texte de la page scannée.\n", new String(java.nio.file.Files.readAllBytes(scan.resolveSibling("scan.pdf.txt")), java.nio.charset.StandardCharsets.UTF_8));
	}

	// ---------------------------------------------------------------- help pages

	@Test
	void windowsDocumentationChaptersSectionsAndText() {
		String code = Section.DOCWINDOWS.code;
		String chapters = a(code);
		assertTrue(chapters.contains("2 Chapitres*1 Installation" + code + "d$$$$12 Utilisation" + code + "d$$$$2"), chapters);
		String sections = a(code + "d", "2");
		assertTrue(sections.contains("2 Sections*1 Les menus" + code + "h$$$$2!!12 Les favoris" + code + "h$$$$2!!2"), sections);
		String text = a(code + "h", "2!!1");
		assertTrue(text.contains("Les menus\nFlèche haut et flèche bas parcourent les menus."), text);
		assertFalse(text.contains("favoris"), text);
		String news = a(Section.NOUVEAUTESWINDOWS.code);
		assertTrue(news.contains("2 Chapitres*1 Version 8" + Section.NOUVEAUTESWINDOWS_DETAIL.code + "$$$$12 Version 7"), news);
	}

	@Test
	void localHelpTextsAndTutorial() {
		assertTrue(a(Section.FLASH.code).contains("Flash info : la version 8 du Localisateur est disponible."));
		assertTrue(a(Section.NOUVEAUTES.code).contains("Nouveautés : recherche dans les audiothèques"));
		String tutorial = a(Section.TUTORIEL.code);
		assertTrue(tutorial.contains("2 résultats*1 Ecouter Tutoriel, prise en main."), tutorial);
	}

	@Test
	void copyrightAndVersionFromTheMakersServers() {
		site("app-site.example", "/page/copyright.html", "<h1>Copyright</h1><p>Le Localisateur, tous droits reserves.</p>");
		String copyright = a(Section.COPYRIGHT.code);
		assertTrue(copyright.contains("CopyrightLe Localisateur, tous droits reserves."), copyright);
		Job.page("update-server.example", "/app/update.ini", "version=8.1.0\n");
		String version = a("lversion");
		assertTrue(version.contains("8.1.0"), version);
	}

	@Test
	void visitStatsSumTheCounters() {
		site("stats.example", "/tracestat.php", "<ul>5,today;7,average;100,year;1000,all;3650,2019;3650,2018;50,0001;20,8802</ul>");
		String out = a(Section.STATFONDATION.code);
		assertTrue(out.contains("Moyenne quotidienne</td><td align=\"right\">7</td>"), out);
		assertTrue(out.contains("Sur l'année</td><td align=\"right\">100</td><td align=\"left\">3,650</td>"), out);
	}

	@Test
	void onlineHelpPagesMobileHelpDocumentationAndSurvey() {
		Job.page("app-site.example", "/page/copyright.txt", "Aide mobile : touchez une ligne pour l'ouvrir.\n");
		assertTrue(a(Section.MOBILE_AIDE.code).contains("Aide mobile : touchez une ligne pour l'ouvrir."));
		Job.page("site.example", "/page/copyright.txt", "Copyright mobile, tous droits.\n");
		assertTrue(a(Section.MOBILE_COPYRIGHT.code).contains("Copyright mobile, tous droits."));
		site("docs-site.example", "/localisateur/documentation/idoc.html", "<div id=\"p0\">Presentation du Localisateur.</div><div id=\"p1\">Les menus du Localisateur.</div>");
		String first = a(Section.IDOC.code);
		assertTrue(first.contains("Presentation du Localisateur.") && !first.contains("Les menus"), first);
		assertTrue(a(Section.IDOC.code, "1").contains("Les menus du Localisateur."));
		site("survey.example", "/app/sondage.html", "<h1>Sondage</h1><p>Votre avis compte.</p>");
		assertTrue(a(Section.SONDAGE.code).contains("SondageVotre avis compte."));
		pageAt(Section.IFLASH.code, "", "<p>Flash info : serveur en maintenance samedi.</p>");
		String flash = a(Section.IFLASH.code);
		assertTrue(flash.contains("Flash info : serveur en maintenance samedi."), flash);
	}
}
