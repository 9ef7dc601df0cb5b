package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Jobs of the shops, libraries, finance and directory pages, through localisateur.Main
 * with the stand-in serving each test's pages; then the login, refusal and quota rules of the
 * libraries.
 */
class ShopBooksJobsTest {

	@BeforeEach
	void reset() {
		Job.reset();
	}

	/** The output of a run in mode a, without the carriage returns that separate list fields. */
	private static String a(String... args) {
		return Job.run("a", args).replace("\r", "");
	}

	private static String h(String... args) {
		return Job.run("h", args);
	}

	/** An html page of a site (markers are never at the very start of a real page). */
	private static void site(String host, String path, String body) {
		Job.page(host, path, "<html><body>" + body + "</body></html>");
	}

	/** The address the page built for code fetches with value as "%1", decoded by the program (it may be a hidden literal). */
	private static String addressOf(String code, String value) {
		return new PageFactory().createPage(code, "").getConfig().getUrl().replace("%1", value);
	}

	/** A page of a site at a full address. */
	private static void siteAt(String url, String body) {
		Job.pageAt(url, "<html><body>" + body + "</body></html>");
	}

	/** A page the program fetches through proxy.example (the target address is kept in the path). */
	private static void proxied(String target, String body) {
		site("proxy.example", "/localisateur/proxy.php?url=" + target, body);
	}

	// ---------------------------------------------------------------- shops

	@Test
	void audibleShelfListsItsBooksWithPagingThenABook() {
		proxied("https://www.audible.fr/cat/Policiers-Livres-audio/?sort=popularity-rank&page=2",
				"<ul><li class=\"bc-list-item\" ><h3 class=\"t\"><a href=\"/pd/Maigret/B1\">Maigret</a></h3></li>"
				+ "<li class=\"bc-list-item\" ><h3 class=\"t\"><a href=\"/pd/Lupin/B2\">Arsène Lupin</a></h3></li></ul>");
		String shelf = a(ShoppingSource.AUDIBLE_RAYON.code, "1!!2");
		assertTrue(shelf.contains("Policiers - Audible, rayon*2 Résultats*Maigret9831d$$$$/pd/Maigret/B1Arsène Lupin9831d$$$$/pd/Lupin/B2"), shelf);
		assertTrue(shelf.contains("Page suivante9831$$$$1!!3Page précédente9831$$$$1!!1"), shelf);
		proxied("https://www.audible.fr/pd/Maigret/B1", "<nav>menu</nav><h1>Maigret</h1><p>Georges Simenon</p><h2>Description</h2><p>Une enquête.</p></body>");
		String book = a(ShoppingSource.AUDIBLE_RAYON_DETAIL.code, "/pd/Maigret/B1");
		assertTrue(book.contains("MaigretGeorges SimenonDescriptionUne enquête."), book);
		assertFalse(book.contains("menu"), book);
	}

	@Test
	void audiolibShelfListsItsBooksThenABook() {
		site("www.audiolib.fr", "/litterature-1", "<h1>Littérature</h1><a href=\"/livre-audio/germinal\">Germinal</a>"
				+ "<a href=\"/livre-audio/nana\">Nana</a><h2>Voir aussi</h2>");
		String shelf = a(ShoppingSource.AUDIOLIB_TREE.code, "1");
		assertTrue(shelf.contains("Littérature - Audiolib, rayon*2 Résultats*Germinal9841d$$$$https://www.audiolib.fr/livre-audio/germinal"
				+ "Nana9841d$$$$https://www.audiolib.fr/livre-audio/nana"), shelf);
		site("www.audiolib.fr", "/livre-audio/germinal", "<h1>Germinal</h1><h2>Émile Zola</h2>Durée : 21 h<h3>Partager</h3>");
		String book = a(ShoppingSource.AUDIOLIB_RAYON_DETAIL.code, "https://www.audiolib.fr/livre-audio/germinal");
		assertTrue(book.contains("GerminalÉmile Zola\nDurée : 21 h"), book);
	}

	@Test
	void fnacShelfThenProduct() {
		site("www.fnac.com", "/livre.asp", "<a href=\"https://livre.fnac.com/a1/Le-Horla-NonApplicableNonApplicable\">Le Horla</a>"
				+ "<a href=\"https://livre.fnac.com/a2/Candide-NonApplicableNonApplicable\">Candide</a><a href=\"https://www.fnac.com/aide\">Aide</a>"
				+ "<a href=\"https://www.fnac.com/livre.asp?PageIndex=2\">Page 2</a>");
		String shelf = a(ShoppingSource.FNAC_TREE.code, "0");
		assertTrue(shelf.contains("Livres - Fnac, rayon*2 Résultats*Le Horla9821d$$$$https://livre.fnac.com/a1/Le-Horla-NonApplicableNonApplicable"), shelf);
		assertTrue(shelf.contains("Page 29821$$$$0!!https://www.fnac.com/livre.asp?PageIndex=2"), shelf);
		assertFalse(shelf.contains("Aide"), shelf);
		site("livre.fnac.com", "/a1/Le-Horla", "<div class=\"f-productHeader-additionalInformation\">Maupassant, lu par Jean Topart</div>"
				+ "<h2 class=\"productStrate__title\">Résumé</h2><p>Une présence.</p>");
		String out = a(ShoppingSource.FNAC_RAYON_DETAIL.code, "https://livre.fnac.com/a1/Le-Horla");
		assertTrue(out.contains("Fnac, produit\nMaupassant, lu par Jean TopartRésuméUne présence."), out);
	}

	@Test
	void amazonSearchListsProductsThenOneProduct() {
		site("www.amazon.fr", "/s?k=fleurs", "<a href=\"/Les-Fleurs-du-mal/dp/B001\"><span>Les Fleurs du mal</span></a>"
				+ "<a href=\"/gp/help\">Aide</a><a href=\"/Fleurs-des-champs/dp/B002\">Fleurs des champs</a>");
		String list = a(ShoppingSource.AMAZON.code, "fleurs");
		assertTrue(list.contains("Amazon*2 Résultats*1 Les Fleurs du mal9810d$$$$https://www.amazon.fr/Les-Fleurs-du-mal/dp/B001"
				+ "2 Fleurs des champs9810d$$$$https://www.amazon.fr/Fleurs-des-champs/dp/B002"), list);
		assertFalse(list.contains("Aide"), list);
		site("www.amazon.fr", "/Les-Fleurs-du-mal/dp/B001", "<div>menu</div><h1>Les Fleurs du mal</h1><p>Baudelaire, 4,50 €</p><h3>Similaires</h3>");
		String product = a(ShoppingSource.AMAZON_DETAIL.code, "https://www.amazon.fr/Les-Fleurs-du-mal/dp/B001");
		assertTrue(product.contains("Amazon, fiche produit\nLes Fleurs du malBaudelaire, 4,50 €"), product);
		assertFalse(product.contains("Similaires"), product);
	}

	@Test
	void picardSearchRayonMenuAndProduct() {
		site("www.picard.fr", "/recherche?q=glace", "<a href=\"https://www.picard.fr/produits/glace-1.html\">Glace vanille</a>"
				+ "<a href=\"https://www.picard.fr/on/demandware.store/Cart-Add?pid=1\">Ajouter</a>"
				+ "<a href=\"https://www.picard.fr/produits/sorbet-2.html\">Sorbet citron</a>");
		String found = a(ShoppingSource.PICARD_RECHERCHE.code, "glace");
		assertTrue(found.contains("Picard, recherche*2 Résultats*1 Glace vanille9800d$$$$https://www.picard.fr/produits/glace-1.html"
				+ "2 Sorbet citron9800d$$$$https://www.picard.fr/produits/sorbet-2.html"), found);
		site("www.picard.fr", "/rayons/desserts", "<div id=\"content\" class=\"right_side\"><a href=\"https://www.picard.fr/produits/tarte-1.html\">Tarte</a>"
				+ "<a href=\"https://www.picard.fr/produits/macarons-2.html\">Macarons</a> Haut de page</div>");
		String rayon = a(ShoppingSource.PICARDTREE.code, "2");
		assertTrue(rayon.contains("Desserts - Picard, rayon*2 Résultats*1 Tarte9803d$$$$"), rayon);
		site("www.picard.fr", "/menus", "<div class=\"main_right\"><h1>Menus</h1><p>Soupe, poisson, tarte.</p><h3>Autres</h3></div>");
		assertTrue(a(ShoppingSource.PICARDTREE.code, "0").contains("Picard, menus\nMenusSoupe, poisson, tarte."));
		site("www.picard.fr", "/produits/glace-1.html", "<h1>Glace vanille</h1><div class=\"share-content\">Partager</div><p>1 litre.</p><h3>Recettes</h3>");
		String product = a(ShoppingSource.PICARD_RECHERCHE_DETAIL.code, "https://www.picard.fr/produits/glace-1.html");
		assertTrue(product.contains("Picard, produit trouvé\nGlace vanille1 litre."), product);
	}

	@Test
	void thirietRayonThenProduct() {
		site("www.thiriet.com", "/surgeles/desserts", "<a href=\"https://www.thiriet.com/produit/omelette\">Omelette norvégienne</a>"
				+ "<a href=\"https://www.thiriet.com/produit/fondant\">Fondant au chocolat</a>");
		String rayon = a(ShoppingSource.THIRIETTREE.code, "1");
		assertTrue(rayon.contains("Desserts - Thiriet, rayon*2 Résultats*1 Omelette norvégienne9851d$$$$https://www.thiriet.com/produit/omelette"), rayon);
		site("www.thiriet.com", "/produit/fondant", "<h1>Fondant au chocolat</h1><p>4 fondants.</p><h3>Avis</h3>");
		assertTrue(a(ShoppingSource.THIRIET_RAYON_DETAIL.code, "https://www.thiriet.com/produit/fondant").contains("Thiriet, produit\nFondant au chocolat4 fondants."));
	}

	@Test
	void toupargelSectionCategoryAndProduct() {
		String section = a(ShoppingSource.TOUPARGEL.code, "1");
		assertTrue(section.contains("Glaces - Toupargel, catégorie*Bio9862$$$$https://www.toupargel.fr/C-40871-glaces-bio"), section);
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("toupargel")), Job.requests().toString());
		site("www.toupargel.fr", "/C-40785-batonnets", "<a href=\"https://www.toupargel.fr/C-40786-cones\">Cônes</a>"
				+ "<a href=\"https://www.toupargel.fr/P-1-vanille\">Bâtonnet vanille</a><a href=\"https://www.toupargel.fr/P-2-chocolat\">Bâtonnet chocolat</a>");
		String rayon = a(ShoppingSource.TOUPARGEL_RAYON.code, "https://www.toupargel.fr/C-40785-batonnets");
		assertTrue(rayon.contains("2 Résultats*1 Bâtonnet vanille9862d$$$$https://www.toupargel.fr/P-1-vanille2 Bâtonnet chocolat"), rayon);
		assertFalse(rayon.contains("Cônes"), rayon);
		site("www.toupargel.fr", "/P-1-vanille", "<h1>Bâtonnet vanille</h1><p>6 bâtonnets.</p><h3>Nutrition</h3>");
		assertTrue(a(ShoppingSource.TOUPARGEL_RAYON_DETAIL.code, "https://www.toupargel.fr/P-1-vanille").contains("Bâtonnet vanille6 bâtonnets."));
	}

	@Test
	void shopTreesListTheirShelvesInTheServiceTree() {
		String tree = Job.run("a", "gui").replace("\r", "\n");
		assertTrue(tree.contains("|P. Picard, les rayons|9801#3 rayons|Menus|Entrées|Desserts#"), tree);
		assertTrue(tree.contains("|T. Thiriet, les rayons|9850#2 rayons|Entrées|Desserts#"), tree);
		assertTrue(tree.contains("|T. Toupargel, les rayons|9860#13 rayons|Promotions|Glaces|"), tree);
	}

	@Test
	void aSearchThatFindsNothingShowsItsMessage() {
		site("www.amazon.fr", "/s?k=zzz", "<p>Rien pour zzz</p><a href=\"/gp/help\">Aide</a>");
		String out = a(ShoppingSource.AMAZON.code, "zzz");
		assertTrue(out.contains("Aucun résultat"), out);
	}

	// ---------------------------------------------------------------- library search

	@Test
	void bsrSearchAndNewBooks() {
		site("www.bibliothequesonore.ch", "/rechercheBSR/libre/zola/producteur/BSR?page=",
				"<div id=\"bsr_wish-list\"><a href=\"/livre/10\">Germinal</a><a href=\"/livre/11\">Nana</a></div><div id=\"right-column\">x</div>");
		String found = a(BookSource.BSR.code, "zola");
		assertTrue(found.contains("2 Résultats*1 Germinal9650d$$$$https://www.bibliothequesonore.ch/livre/102 Nana9650d"), found);
		site("www.bibliothequesonore.ch", "/nouveautes", "<a href=\"/livre/20\">Le Horla</a><a href=\"/livre/21\">Candide</a><a href=\"/contact\">Contact</a>");
		String news = a(BookSource.BSRNEWS.code);
		assertTrue(news.contains("2 Résultats*1 Le Horla9650d$$$$https://www.bibliothequesonore.ch/livre/202 Candide"), news);
		assertFalse(news.contains("Contact"), news);
	}

	@Test
	void bnfaSearchAndNewArrivalsInSpokenDaisy() {
		site("www.bnfa.fr", "/recherche?count=50&q=zola", "<article><h2><a href=\"/livre/100\">Germinal</a></h2></li>"
				+ "<h2><a href=\"/livre/101\">Nana</a></h2></li></article>/body");
		String found = a(BookSource.BNFA.code, "zola");
		assertTrue(found.contains("2 Résultats*Germinal.9640d$$$$http://www.bnfa.fr/livre/100Nana.9640d$$$$http://www.bnfa.fr/livre/101"), found);
		site("www.bnfa.fr", "/nouveautes", "<article><ul><li><h2><a href=\"/livre/200\">Candide</a></h2><li>Daisy voix de synthèse</li></li>"
				+ "<li><h2><a href=\"/livre/201\">Zadig</a></h2><li>Texte braille</li></li></ul>/body");
		String news = a(BookSource.BNFANOUVEAUTES.code);
		assertTrue(news.contains("1 Résultat*Candide. Daisy voix de synthèse9640d$$$$http://www.bnfa.fr/livre/200"), news);
		assertFalse(news.contains("Zadig"), news);
	}

	@Test
	void vesinetSearchListsCatalogueBooks() {
		site("www.catalog.example", "/localisateur/vesinet.php?find=zola&genre=", "<ul><li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=ABC\">Germinal</a></li>"
				+ "<li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=ABD\">Nana</a></li></ul>");
		String out = a(BookSource.VESINET.code, "zola");
		assertTrue(out.contains("2 Résultats*1 Germinal9610d$$$$http://www.catalog.example/localisateur/vesinetd.php?find=ABC"), out);
	}

	@Test
	void eoleSearchListsBooksWithTheirAuthors() {
		site("eole.avh.asso.fr", "/moteur-de-recherche/audio?basic[title_author_resume][search]=zola&basic[voix][filter]=&sort=score%20desc&page=",
				"<div id=\"search-results\"><p>Recherche, 2 résultats, page 1</p><ul><li><a href=\"/livre/1\">Germinal</a> <a href=\"/auteur/2\">Émile Zola</a></li>"
				+ "<li><a href=\"/livre/3\">Nana</a> <a href=\"/auteur/2\">Émile Zola</a></li></ul></section></div>");
		String out = a(BookSource.EOLE.code, "zola");
		assertTrue(out.contains("2 résultats*1 Germinal, Émile Zola9620d$$$$https://eole.avh.asso.fr/livre/12 Nana, Émile Zola9620d"), out);
	}

	@Test
	void allLibrariesAreSearchedInOneRun() {
		site("eole.avh.asso.fr", "/moteur-de-recherche/audio?basic[title_author_resume][search]=zola&basic[voix][filter]=&sort=score%20desc&page=",
				"<div id=\"search-results\"><p>x, 1 résultats, y</p><ul><li><a href=\"/livre/1\">Germinal</a> <a href=\"/auteur/2\">Zola</a></li></ul></section></div>");
		site("www.bibliothequesonore.ch", "/rechercheBSR/libre/zola/producteur/BSR?page=",
				"<div id=\"bsr_wish-list\"><a href=\"/livre/11\">Nana</a></div><div id=\"right-column\">x</div>");
		site("www.bnfa.fr", "/recherche?count=50&q=zola", "<article><h2><a href=\"/livre/101\">L'Assommoir</a></h2></li></article>/body");
		String out = a(BookSource.AUDIOTHEQUES.code, "zola");
		assertTrue(out.contains("Bsr 1 Nana9650d$$$$https://www.bibliothequesonore.ch/livre/11"), out);
		assertTrue(out.contains("BNFA L'Assommoir.9640d$$$$http://www.bnfa.fr/livre/101"), out);
		assertTrue(out.contains("Eole 1 Germinal, Zola9620d$$$$https://eole.avh.asso.fr/livre/1"), out);
	}

	@Test
	void eoleBrailleSearchAndItsNextPage() {
		String path = "/moteur-de-recherche/braille?basic%5Btitle_author_resume%5D%5Bsearch%5D=zola&basic%5Bbraille%5D%5Bfilter%5D=99"
				+ "&basic%5Bgenre%5D%5Bfilter%5D=&sort=score+desc&page=";
		site("eole.avh.asso.fr", path, "<div id=\"search-results\"><p>Recherche, 2 résultats, page 1</p><ul><li><a href=\"/livre/5\">Germinal</a> <a href=\"/auteur/2\">Zola</a></li>"
				+ "<li><a href=\"/livre/6\">Nana</a> <a href=\"/auteur/2\">Zola</a></li></ul><ul class=\"pager\"><li><a href=\"?page=1\">suivant</a></li></ul></section></div>");
		String out = a(BookSource.EOLEBRAILLE.code, "zola");
		assertTrue(out.contains("2 résultats*1 Germinal, Zola9621d$$$$https://eole.avh.asso.fr/livre/52 Nana, Zola9621d$$$$https://eole.avh.asso.fr/livre/6"
				+ "Page suivante9621$$$$zola!!!!!!!!1"), out);
		site("eole.avh.asso.fr", path + "1", "<div id=\"search-results\"><p>x, 1 résultats, y</p><ul><li><a href=\"/livre/7\">Zadig</a> <a href=\"/auteur/3\">Voltaire</a></li></ul></section></div>");
		String next = a(BookSource.EOLEBRAILLE.code, "zola!!!!!!!!1");
		assertTrue(next.contains("11 Zadig, Voltaire9621d$$$$https://eole.avh.asso.fr/livre/7"), next);
	}

	@Test
	void eoleNewBooksWithTheirNextPage() {
		site("eole.avh.asso.fr", "/nouveautes/audio?page=", "<h1>Nouveautés</h1><div id=\"avh-search-results\"><p>Nouveautés</p><h3><a href=\"/livre/7\">Le Horla</a></h3>"
				+ "<h3><a href=\"/livre/9\">Candide</a></h3><ul class=\"pager\"><li><a href=\"?page=1\">suivant</a></li></ul></div><h2>Pied</h2>");
		String out = a(BookSource.EOLENEWS.code);
		assertTrue(out.contains("Page 1*1 Le Horla9622d$$$$https://eole.avh.asso.fr/livre/72 Candide9622d$$$$https://eole.avh.asso.fr/livre/9"
				+ "Page suivante9622$$$$1"), out);
	}

	@Test
	void eoleAuthorPageListsTheWorksWithoutTheOtherLinks() {
		site("eole.avh.asso.fr", "/auteur/2", "<h1 id=\"page-title\">Émile Zola</h1><h3>Ouvrages</h3><ul><li><a href=\"/livre/1\">Germinal</a> <a href=\"/genre/roman\">Roman</a></li>"
				+ "<li><a href=\"/livre/3\">Nana</a></li></ul><ul class=\"pager\"><li><a href=\"/auteur/2?page=1\">suivant</a></li></ul><h3>Fin</h3>");
		String out = a(BookSource.EOLEAUTHOR.code, "https://eole.avh.asso.fr/auteur/2");
		assertTrue(out.contains("1 Germinal9620d$$$$https://eole.avh.asso.fr/livre/12 Nana9620d$$$$https://eole.avh.asso.fr/livre/3"
				+ "Page suivante9623$$$$https://eole.avh.asso.fr/auteur/2?page=1"), out);
		assertFalse(out.contains("Roman"), out);
	}

	@Test
	void bsrAuthorPageNumbersItsWorksFromThePage() {
		site("www.bibliothequesonore.ch", "/auteur/zola?page=1", "<div id=\"content-wrapper\" role=\"main\"><h1>Zola</h1><a href=\"/livre/10\">Germinal</a>"
				+ "<a href=\"/livre/11\">Nana</a><a href=\"/contact\">Contact</a><a href=\"?page=2\">suivant</a><section>pied</section></div>");
		String out = a(BookSource.BSRAUTHOR.code, "https://www.bibliothequesonore.ch/auteur/zola?page=1");
		assertTrue(out.contains("11 Germinal9650d$$$$https://www.bibliothequesonore.ch/livre/1012 Nana9650d$$$$https://www.bibliothequesonore.ch/livre/11"
				+ "Page suivante9652$$$$https://www.bibliothequesonore.ch/auteur/zola?page=2Page précédente9652$$$$https://www.bibliothequesonore.ch/auteur/zola?page=0"), out);
		assertFalse(out.contains("Contact"), out);
	}

	@Test
	void vesinetRandomBooks() {
		site("www.catalog.example", "/localisateur/random.php", "<ul><li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=XYZ\">Candide</a></li>"
				+ "<li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=XYW\">Zadig</a></li></ul>");
		String out = a(BookSource.VESINETALEATOIRE.code);
		assertTrue(out.contains("2 Résultats*1 Candide9610d$$$$http://www.catalog.example/localisateur/vesinetd.php?find=XYZ"
				+ "2 Zadig9610d$$$$http://www.catalog.example/localisateur/vesinetd.php?find=XYW"), out);
	}

	@Test
	void bsrAndBnfaBookPagesAndVesinetNewspapers() {
		site("www.bibliothequesonore.ch", "/livre/10", "<div>menu</div><div id=\"content-wrapper\" role=\"main\"><h1>Germinal</h1><p>Emile Zola.</p>"
				+ "<ul class=\"jp-controls\"><li>Lecture</li></ul><section>pied</section></div>");
		String bsr = a(BookSource.BSRDETAIL.code, "https://www.bibliothequesonore.ch/livre/10");
		assertTrue(bsr.contains("GerminalEmile Zola.") && !bsr.contains("Lecture") && !bsr.contains("menu"), bsr);
		site("www.bnfa.fr", "/livre/100", "<h1>BNFA</h1><div>menu</div><h1>Germinal</h1><div class=\"info\">Zola</div><span class=\"numero\">12</span><p>Roman</p><form>x</form>");
		String bnfa = a(BookSource.BNFA_DETAIL.code, "http://www.bnfa.fr/livre/100");
		assertTrue(bnfa.contains("Germinal\nZolaRoman") && !bnfa.contains("menu"), bnfa);
		site("www.catalog.example", "/localisateur/vesinetj.php", "<ul><li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=J1\">Le Monde</a></li>"
				+ "<li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=J2\">Le Point</a></li></ul>");
		String papers = a(BookSource.VESINETJOURNAUX.code);
		assertTrue(papers.contains("2 Résultats*1 Le Monde9610d$$$$http://www.catalog.example/localisateur/vesinetd.php?find=J12 Le Point"), papers);
	}

	@Test
	void avhMediaLibraryListsItsWorksThenOneWork() {
		String list = addressOf(BookSource.AVHDVD.code, "");
		String home = list.substring(0, list.indexOf('/', 8));
		String work = home + "/dvd/1";
		siteAt(list, "<h3>Catalogue</h3><table><tr><td><a href=\"" + work + "\">Les Choristes</a></td><td>Comedie</td></tr>"
				+ "<tr><td><a href=\"/dvd/2\">Le Fabuleux Destin</a></td><td>Comedie</td></tr></table><p>pied</p>");
		String out = a(BookSource.AVHDVD.code);
		assertTrue(out.contains("2 Résultats*1 Les Choristes9670$$$$" + work + "2 Le Fabuleux Destin9670$$$$" + home + "/dvd/2"), out);
		siteAt(work, "<div>menu</div><h3>Les Choristes</h3><table><tr><td>Ouvrage : Les Choristes</td></tr><tr><td>Duree : 95 min</td></tr></table><p>pied</p>");
		String detail = a(BookSource.AVHDVD.code, work);
		assertTrue(detail.contains("Les ChoristesOuvrage : Les ChoristesDuree : 95 min"), detail);
		assertFalse(detail.contains("menu") || detail.contains("pied"), detail);
	}

	@Test
	void bookReviewsSearchThenOneReview() {
		String search = addressOf(BookSource.CRITIQUELIVRE.code, "zola");
		String home = search.substring(0, search.indexOf('/', 8));
		siteAt(search, "<div class=\"n\">2 livre(s) trouvé(s)</div><ul><li><a href=\"" + home + "/critique/1\">Germinal, Emile Zola</a></li>"
				+ "<li><a href=\"http://browse.example/zola\">Parcourir</a></li><li><a href=\"" + home + "/critique/2\">Nana, Emile Zola</a></li></ul></div>");
		String out = a(BookSource.CRITIQUELIVRE.code, "zola");
		assertTrue(out.contains("2 Résultats*1 Germinal, Emile Zola9660d$$$$" + home + "/critique/12 Nana, Emile Zola9660d$$$$" + home + "/critique/2"), out);
		assertFalse(out.contains("Parcourir"), out);
		siteAt(home + "/critique/1", "<div>menu</div><!-- critique principale --><h1>Germinal</h1><p>Un roman sur la mine.</p><!-- eof critique principale --><p>Pub</p>");
		String review = a(BookSource.CRITIQUELIVRE_DETAIL.code, home + "/critique/1");
		assertTrue(review.contains("GerminalUn roman sur la mine."), review);
		assertFalse(review.contains("Pub"), review);
	}

	@Test
	void registrationMailReachesTheLibraryWithTheReaderNameAndAddress() throws Exception {
		try (SmtpSink sink = new SmtpSink()) {
			String out = a(BookSource.BSRINSCRIPTION.code, "Martin!!jean@exemple.fr");
			assertTrue(out.contains("Le texte suivant a été envoyé à\npret@bibliothequesonore.ch"), out);
			assertEquals(1, sink.messages.size(), out);
			String mail = sink.messages.get(0);
			assertTrue(mail.contains("jean@exemple.fr") && mail.contains("pret@bibliothequesonore.ch") && mail.contains("Subject: Inscription"), mail);
			assertTrue(mail.contains("\nMartin, jean@exemple.fr\n"), mail);
		}
		// without the sender address nothing is sent
		assertTrue(a(BookSource.EOLEINSCRIPTION.code, "Martin").contains("n'a pas été envoyé"));
	}

	@Test
	void unzipExtractsTheBookAndRefusesEntriesOutsideTheFolder() throws Exception {
		Path dir = Files.createTempDirectory("unzip");
		Path zip = dir.resolve("livre.zip");
		try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(Files.newOutputStream(zip))) {
			// an accented folder name first: a garbled name would stop the extraction there
			for (String name : new String[] {"préface/texte.txt", "livre/chapitre1.txt", "livre/chapitre2.txt", "../hors.txt"}) {
				out.putNextEntry(new java.util.zip.ZipEntry(name));
				out.write(("texte de " + name).getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		Path target = Files.createDirectories(dir.resolve("out"));
		assertFalse(a("unzip", zip.toString(), "-dz", target.toString()).contains("Unzip échoué"));
		assertEquals("Unzip échoué", a("unzip", dir.resolve("absent.zip").toString(), "-dz", target.toString()));
		assertEquals("texte de livre/chapitre2.txt", new String(Files.readAllBytes(target.resolve("livre/chapitre2.txt")), StandardCharsets.UTF_8));
		assertTrue(Files.exists(target.resolve("livre/chapitre1.txt")));
		assertTrue(Files.exists(target.resolve("préface/texte.txt")));
		assertFalse(Files.exists(dir.resolve("hors.txt")));
	}

	@Test
	void audioBookBatchSavesEachFileUnderItsName() throws Exception {
		// the program's Windows folder, which on Linux lies under the working directory
		Path drive = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")), "c:");
		Path mp3 = Files.createDirectories(drive.resolve("localisateur/protect/mp3"));
		try {
			Job.page("www.litteratureaudio.org", "/mp3/Bible_Hebraique_-_Genese_chap01_a_chap05_La_Creation.mp3", "ID3 Genese");
			Job.page("www.litteratureaudio.net", "/mp3/Les_freres_Grimm_-_Tom_Pouce.mp3", "ID3 Tom Pouce");
			String out = a(Section.DOWNLOADLITTERATUREAUDIO.code);
			assertTrue(out.contains(Section.DOWNLOADLITTERATUREAUDIO.title.trim()), out);
			assertEquals("ID3 Genese", new String(Files.readAllBytes(mp3.resolve("Bible_Hebraique_-_Genese_chap01_a_chap05_La_Creation.mp3")), StandardCharsets.UTF_8));
			assertEquals("ID3 Tom Pouce", new String(Files.readAllBytes(mp3.resolve("Les_freres_Grimm_-_Tom_Pouce.mp3")), StandardCharsets.UTF_8));
			assertFalse(out.contains("n'a pas été trouvé"), out);
		} finally {
			try (java.util.stream.Stream<Path> walk = Files.walk(drive)) {
				walk.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	// ---------------------------------------------------------------- library accounts and downloads

	private static final String EOLE_ACCOUNT = "<section id=\"main-content\"><h1>Mon compte</h1><span class=\"crumb-title\">Marie Dupont</span>"
			+ "<p>Livres empruntés : 3</p></section>";

	@Test
	void eoleAccountShowsThePageAndRefusesAWrongPassword() {
		site("eole.avh.asso.fr", "/user", EOLE_ACCOUNT);
		String out = a(BookSource.IEOLEUSER.code, "marie!!secret");
		assertTrue(out.contains("Mon compteMarie DupontLivres empruntés : 3"), out);
		assertTrue(Job.requests().contains("POST https://eole.avh.asso.fr/user"), Job.requests().toString());
		site("eole.avh.asso.fr", "/user", "<section id=\"main-content\"><h1>Connexion</h1><form>identifiant</form></section>");
		String refused = a(BookSource.IEOLEUSER.code, "marie!!faux");
		assertTrue(refused.contains("Saisissez votre identifiant et votre mot de passe"), refused);
		assertFalse(refused.contains("Se déconnecter"), refused);
	}

	@Test
	void eoleBookOffersTheLoginFormThatLeadsToItsDownload() {
		site("eole.avh.asso.fr", "/livre/1", "<div>fil</div><h1>Germinal</h1><script>suivi();</script><div class=\"field-items\">Émile Zola</div>"
				+ "<a href=\"/download/1\">Télécharger le livre</a></section>");
		String out = h(BookSource.EOLEDETAIL.code, "https://eole.avh.asso.fr/livre/1");
		assertTrue(out.replace("\r", "").contains("<h1>Germinal</h1>Émile Zola"), out);
		assertTrue(out.contains("<input name=\"s\" type=\"hidden\" value=\"" + BookSource.IEOLEDOWNLOAD.code + "\" />"), out);
		assertTrue(out.contains("<input name=\"p3\" type=\"hidden\" value=\"https://eole.avh.asso.fr/livre/1\" />"), out);
	}

	@Test
	void vesinetNewBooksThenABookWithTheLoginForItsDownload() {
		site("www.catalog.example", "/localisateur/vesinetn.php", "<ul><li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=ABC\">Germinal</a></li>"
				+ "<li><a href=\"http://www.catalog.example/localisateur/vesinetd.php?find=ABD\">Nana</a></li></ul>");
		String news = a(BookSource.VESINETNOUVEAUTES.code);
		assertTrue(news.contains("2 Résultats*1 Germinal9610d$$$$http://www.catalog.example/localisateur/vesinetd.php?find=ABC2 Nana"), news);
		// the book page is read with "&e=1" once a mirror holds the book
		Job.page("www.mirror1.example", "/app/protect/ouvrages/ABC.zip", "PK vesinet");
		site("www.catalog.example", "/localisateur/vesinetd.php?find=ABC&e=1", "<h1>Germinal</h1><p>Emile Zola, lu par Pierre.</p>");
		String book = a(BookSource.VESINET_DETAIL.code, "http://www.catalog.example/localisateur/vesinetd.php?find=ABC");
		assertTrue(book.contains("GerminalEmile Zola, lu par Pierre."), book);
		assertTrue(book.contains("<input name=\"s\" type=\"hidden\" value=\"" + BookSource.IVESINETDOWNLOAD.code + "\" />")
				&& book.contains("<input name=\"p3\" type=\"hidden\" value=\"ABC\" />"), book);
	}

	@Test
	void aStoredEoleLoginTurnsTheFormIntoTheDownloadLink() throws Exception {
		Path stored = java.nio.file.Paths.get("/home/localisateur/protect/conn/.txt");
		site("eole.avh.asso.fr", "/livre/1", "<h1>Germinal</h1><a href=\"/download/1\">Télécharger le livre</a></section>");
		Files.write(stored, "eole.user=marie\neole.pwd=secret\n".getBytes(StandardCharsets.ISO_8859_1));
		try {
			String out = h(BookSource.EOLEDETAIL.code, "https://eole.avh.asso.fr/livre/1");
			assertTrue(out.contains("<a href=\"/ilocalisateur/rest/service/" + BookSource.IEOLEDOWNLOAD.code + "."
					+ new UrlCodec().encodeText("*!!*!!https://eole.avh.asso.fr/livre/1") + "\">Télécharger le livre</a>"), out);
			assertFalse(out.contains("name=\"p2\""), out);
		} finally {
			Files.delete(stored);
		}
	}

	@Test
	void eoleDownloadLogsInThenSavesTheBookOrRefuses() throws Exception {
		Path dir = Files.createTempDirectory("eole");
		site("eole.avh.asso.fr", "/user/", EOLE_ACCOUNT);
		site("eole.avh.asso.fr", "/livre/1", "<h1>Germinal</h1><a href=\"/download/1\">Télécharger</a></section>");
		Job.page("eole.avh.asso.fr", "/download/1", "PK contenu du livre");
		String out = a(BookSource.EOLEDOWNLOAD.code, "marie!!secret!!https://eole.avh.asso.fr/livre/1", "-dd", dir + "/");
		assertTrue(out.contains("Téléchargement terminé\n" + dir + "/download") && !out.contains("secret"), out);
		assertEquals("PK contenu du livre", new String(Files.readAllBytes(dir.resolve("download")), StandardCharsets.UTF_8));
		// a book page without a download link: the login did not give access
		site("eole.avh.asso.fr", "/livre/2", "<h1>Nana</h1><p>Connectez-vous</p></section>");
		String refused = a(BookSource.EOLEDOWNLOAD.code, "marie!!faux!!https://eole.avh.asso.fr/livre/2", "-dd", dir + "/");
		assertTrue(refused.contains("Identifiant ou mot de passe incorrect"), refused);
	}

	@Test
	void bsrAccountAndDownload() throws Exception {
		site("www.bibliothequesonore.ch", "/", "<p>Bienvenue</p>");
		site("www.bibliothequesonore.ch", "/auditeur", "<div id=\"page_auditeur\"><h2>Bienvenue Jean Martin</h2><ul><li>a</li><li>b</li>"
				+ "<li>Quota : 5 livres</li><li>Germinal</li></ul></div>");
		String account = a(BookSource.IBSRUSER.code, "jean!!secret");
		assertTrue(account.contains("Bienvenue Jean MartinQuota : 5 livresGerminal"), account);
		assertTrue(Job.requests().contains("GET https://www.bibliothequesonore.ch/auditeur"), Job.requests().toString());
		Path dir = Files.createTempDirectory("bsr");
		site("www.bibliothequesonore.ch", "/livre/10", "<h1>Germinal</h1><a class=\"btn btn__download\" onclick=\"location='http://www.bibliothequesonore.ch/files/g.zip'\">x</a>");
		Job.page("www.bibliothequesonore.ch", "/files/g.zip", "PK germinal");
		String out = a(BookSource.BSRDOWNLOAD.code, "jean!!secret!!https://www.bibliothequesonore.ch/livre/10", "-dd", dir + "/");
		assertTrue(out.contains("Téléchargement terminé"), out);
		assertTrue(Files.exists(dir.resolve("download")), out);
		site("www.bibliothequesonore.ch", "/livre/11", "<h1>Nana</h1><p>Veuillez vous connecter</p>");
		assertTrue(a(BookSource.BSRDOWNLOAD.code, "jean!!faux!!https://www.bibliothequesonore.ch/livre/11").contains("Identifiant ou mot de passe incorrect"));
	}

	@Test
	void bnfaAccountShowsTheQuarterQuotaAndDownloads() throws Exception {
		site("www.bnfa.fr", "/mon-compte", "<p><span>Bonjour</span> Paul Durand</p><p>Pour le trimestre en cours : 3 téléchargements sur 15.</p>"
				+ "<h2>Historique des chargements</h2>");
		String account = a(BookSource.IBNFAUSER.code, "paul!!secret");
		assertTrue(account.contains("Paul DurandPour le trimestre en cours : 3 téléchargements sur 15."), account);
		assertTrue(account.contains("Se déconnecter"), account);
		Path dir = Files.createTempDirectory("bnfa");
		site("www.bnfa.fr", "/livre/100", "<h1>Germinal</h1><a href=\"/telechargement?id=100\">Télécharger</a>");
		Job.page("www.bnfa.fr", "/telechargement?id=100", "PK bnfa");
		String out = a(BookSource.BNFADOWNLOAD.code, "paul!!secret!!http://www.bnfa.fr/livre/100", "-dd", dir + "/");
		assertTrue(out.contains("Téléchargement terminé"), out);
		assertTrue(Files.exists(dir.resolve("download")), out);
	}

	@Test
	void bnfaAccountWithoutTheQuotaTextIsNotLoggedIn() {
		site("www.bnfa.fr", "/mon-compte", "<p><span>Bonjour</span> visiteur</p><p>Mot de passe oublié ?</p><h2>Vos chargements</h2>");
		String out = a(BookSource.IBNFAUSER.code, "paul!!faux");
		assertFalse(out.contains("Se déconnecter"), out);
		assertTrue(out.contains("Se connecter"), out);
	}

	@Test
	void vesinetDownloadGetsTheBookFromTheMirrorThenReleasesTheLogin() throws Exception {
		Path dir = Files.createTempDirectory("vesinet");
		Job.page("www.catalog.example", "/localisateur/user.php?u=luc&p=secret&c=ABC&f=auth", "ok ABC.zip");
		Job.page("www.catalog.example", "/localisateur/user.php?u=luc&p=secret&c=ABC&f=inc", "libre");
		Job.page("www.mirror1.example", "/app/protect/ouvrages/ABC.zip", "PK vesinet");
		String out = a(BookSource.VESINET_DOWNLOAD.code, "luc!!secret!!ABC", "-dd", dir + "/");
		assertTrue(out.contains("Téléchargement terminé\n" + dir + "/mirror1.ABC.zip"), out);
		// the password travels over https only, at login and at release
		assertTrue(Job.requests().contains("GET https://www.catalog.example/localisateur/user.php?u=luc&p=secret&c=ABC&f=auth"), Job.requests().toString());
		assertTrue(Job.requests().contains("GET https://www.catalog.example/localisateur/user.php?u=luc&p=secret&c=ABC&f=inc"), Job.requests().toString());
	}

	@Test
	void vesinetRefusesAWrongPasswordAndAnExhaustedQuota() {
		Job.page("www.bsvesinet.fr", "/localisateur/user.php?c=ABC&e=1&u=luc&p=faux&f=auth", "Identifiant inconnu");
		assertTrue(a(BookSource.IVESINETDOWNLOAD.code, "luc!!faux!!ABC").contains("Identifiant ou mot de passe incorrect"));
		Job.page("www.bsvesinet.fr", "/localisateur/user.php?c=ABC&e=1&u=luc&p=secret&f=auth", "Vous ne pouvez plus télécharger ce mois-ci.");
		assertTrue(a(BookSource.IVESINETDOWNLOAD.code, "luc!!secret!!ABC").contains("Vous avez atteint la limite de téléchargements"));
		Job.page("www.catalog.example", "/localisateur/user.php?u=luc&p=faux&c=ABC&f=auth", "Identifiant inconnu");
		assertTrue(a(BookSource.VESINET_DOWNLOAD.code, "luc!!faux!!ABC").contains("Identifiant ou mot de passe incorrect"));
		Job.page("www.catalog.example", "/localisateur/user.php?u=luc&p=secret&c=ABC&f=auth", "Vous ne pouvez plus télécharger ce mois-ci.");
		assertTrue(a(BookSource.VESINET_DOWNLOAD.code, "luc!!secret!!ABC").contains("Vous avez atteint la limite de téléchargements"));
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("mirror")), Job.requests().toString());
	}

	@Test
	void everyAccountRefusesAWrongPassword() {
		site("eole.avh.asso.fr", "/user", "<span class=\"crumb-title\">Connexion</span><section id=\"main-content\"><h1>Connexion</h1></section>");
		site("www.bibliothequesonore.ch", "/", "<h1>Connexion</h1>");
		site("www.bibliothequesonore.ch", "/auditeur", "<h1>Connexion</h1><form>identifiant</form>");
		site("www.bnfa.fr", "/mon-compte", "<h1>Connexion</h1><p>Mot de passe oublié ?</p>");
		for (BookSource account : new BookSource[] {BookSource.EOLEUSER, BookSource.BSRUSER, BookSource.IBSRUSER, BookSource.BNFAUSER}) {
			String out = a(account.code, "marie!!faux");
			assertTrue(out.contains("Saisissez votre identifiant et votre mot de passe") && !out.contains("Se déconnecter"), account + out);
		}
		// Vesinet: only a page that greets the reader is a login
		String check = addressOf(BookSource.IVESINETUSER.code, "luc").replace("%2", "faux");
		siteAt(check, "<p>Identifiant inconnu</p>");
		String refused = a(BookSource.IVESINETUSER.code, "luc!!faux");
		assertTrue(refused.contains("Identifiant inconnu") && refused.contains("Se connecter") && !refused.contains("Se déconnecter"), refused);
		siteAt(check, "<p>Bonjour Luc</p>");
		assertTrue(a(BookSource.IVESINETUSER.code, "luc!!faux").contains("Se déconnecter"));
	}

	@Test
	void downloadsRefuseWhenTheBookPageHasNoDownloadLink() {
		String book = "<h1>Nana</h1><p>Connectez-vous</p></section>";
		site("eole.avh.asso.fr", "/user", "<p>x</p>");
		site("eole.avh.asso.fr", "/livre/2", book);
		site("www.bnfa.fr", "/mon-compte", "<p>x</p>");
		site("www.bnfa.fr", "/livre/101", book);
		site("www.bibliothequesonore.ch", "/", "<p>x</p>");
		site("www.bibliothequesonore.ch", "/livre/11", book);
		String[][] runs = {{BookSource.IEOLEDOWNLOAD.code, "https://eole.avh.asso.fr/livre/2"}, {BookSource.BNFADOWNLOAD.code, "http://www.bnfa.fr/livre/101"},
				{BookSource.IBSRDOWNLOAD.code, "https://www.bibliothequesonore.ch/livre/11"}};
		for (String[] run : runs) {
			String out = a(run[0], "marie!!faux!!" + run[1]);
			assertTrue(out.contains("Identifiant ou mot de passe incorrect"), run[0] + out);
		}
		// the braille page posts its login to /user/
		Job.reset();
		site("eole.avh.asso.fr", "/user/", "<p>x</p>");
		site("eole.avh.asso.fr", "/livre/2", book);
		assertTrue(a(BookSource.EOLEDOWNLOADBRAILLE.code, "marie!!faux!!1!!https://eole.avh.asso.fr/livre/2").contains("Identifiant ou mot de passe incorrect"));
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("/download")), Job.requests().toString());
	}

	@Test
	void aDownloadedZipIsUnpackedIntoTheUnzipFolder() throws Exception {
		// the program speaks through -dp while it works and unpacks only then: a silent stand-in
		Path dir = Files.createTempDirectory("dz");
		Files.write(dir.resolve("ls.exe"), "#!/bin/sh\n".getBytes(StandardCharsets.UTF_8)).toFile().setExecutable(true);
		site("eole.avh.asso.fr", "/user/", "<p>x</p>");
		site("eole.avh.asso.fr", "/livre/1", "<h1>Germinal</h1><a href=\"/download/1\">Télécharger</a></section>");
		Job.page("eole.avh.asso.fr", "/download/1", "");
		java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
			for (String name : new String[] {"germinal/01.mp3", "germinal/02.mp3"}) {
				out.putNextEntry(new java.util.zip.ZipEntry(name));
				out.write(name.getBytes(StandardCharsets.UTF_8));
			}
		}
		Files.write(Paths.get(System.getProperty("basedir", System.getProperty("user.dir")), "target/standin/pages/eole.avh.asso.fr/download/1"), zip.toByteArray());
		Path books = Files.createDirectories(dir.resolve("dd")), unzipped = Files.createDirectories(dir.resolve("dz"));
		String out = a(BookSource.EOLEDOWNLOAD.code, "marie!!secret!!https://eole.avh.asso.fr/livre/1", "-dd", books + "/", "-dz", unzipped + "/", "-dp", dir + "/");
		assertTrue(out.contains("L'ouvrage a été décompressé dans le répertoire\n" + unzipped + "/"), out);
		assertTrue(Files.exists(books.resolve("download")), out);
		assertEquals("germinal/02.mp3", new String(Files.readAllBytes(unzipped.resolve("germinal/02.mp3")), StandardCharsets.UTF_8));
	}

	// ---------------------------------------------------------------- finance

	@Test
	void cacIndexAndIndicesTables() {
		site("www.boursorama.com", "/cours.phtml?symbole=1rPCAC", "<div>menu</div><h1>CAC 40</h1> 7 012,35 <span>+0,45 %</span> <button>Suivre</button>");
		String cac = a(FinanceSource.CAC40.code);
		assertTrue(cac.contains("CAC 40 7 012,35 +0,45 %"), cac);
		site("www.boursorama.com", "/bourse/indices/", "<table class=\"a\"><tr><td>CAC 40</td><td>7 012,35</td><td>+0,45%</td><td>+8,2%</td></tr>"
				+ "<tr><td>SBF 120</td><td>5 400,10</td><td>+0,30%</td><td>+6,1%</td></tr></table>"
				+ "<table class=\"b\"><tr><td>Dow Jones</td><td>38 000,00</td><td>-0,10%</td><td>+3,0%</td></tr></table>");
		String indices = a(FinanceSource.INDICES.code);
		assertTrue(indices.contains("Indices France\nCAC 40 : 7 012,35, +0,45%, Variation au 1 janvier +8,2%\nSBF 120 : 5 400,10"), indices);
		assertTrue(indices.contains("Indices internationaux\nDow Jones : 38 000,00, -0,10%"), indices);
	}

	@Test
	void stockListThenOneQuote() {
		String rows = "<table><tr><td><a href=\"/cours/action-airbus\">Airbus</a></td><td>140,20</td><td>+1,2 %</td><td>139</td><td>141</td><td>138</td><td>+12,5 %</td></tr>"
				+ "<tr><td><a href=\"/cours/action-total\">Total</a></td><td>60,10</td><td>-0,4 %</td><td>60</td><td>61</td><td>59</td><td>+3,1 %</td></tr></table>";
		site("investir.lesechos.fr", "/actions/cotations/cours-az-cac-40.html", rows);
		String list = a(FinanceSource.CAC.code);
		assertTrue(list.contains("2 Résultats*Airbus, 140,20, +1,2 %, variation depuis le 1 janvier +12,5 %9000d$$$$https://investir.lesechos.fr/cours/action-airbus"), list);
		site("investir.lesechos.fr", "/actions/cotations/cours-az-sbf-120.html/page2", rows);
		assertTrue(a(FinanceSource.SBF2.code).contains("SBF 120, page 2*2 Résultats*Airbus, 140,20"));
		site("investir.lesechos.fr", "/cours/action-airbus", "<div class=\"bloc-blanc-fiche\"><p>Airbus 140,20 €</p>\n<p>Variation</p>\n<p>+1,2%</p>\n"
				+ "<p>Ouverture 139,00 €</p>    <h1>Airbus</h1><div>CAPI. 110 Md€</div>\n<div>Volume 2 000</div>   <h2>Actualités</h2></div>");
		String quote = a(FinanceSource.CAC_DETAIL.code, "https://investir.lesechos.fr/cours/action-airbus");
		assertTrue(quote.contains("Airbus 140,20 €\nVariation +1,2%\nOuverture 139,00 €"), quote);
		assertTrue(quote.contains("CAPI. 110 Md€\nVolume 2 000"), quote);
		site("investir.lesechos.fr", "/cours/action-total", "<div class=\"bloc-blanc-fiche\"><p>Total 60,10 €</p>\n<p>Ouverture 60,00 €</p>    <h1>Total</h1><h2>Actualités</h2></div>");
		quote = a(FinanceSource.CAC_DETAIL.code, "https://investir.lesechos.fr/cours/action-total");
		assertTrue(quote.contains("Total 60,10 €\nOuverture 60,00 €"), quote);
	}

	@Test
	void goldPricesFromTheTable() {
		site("www.cpordevises.com", "/or/cours", "<p class=\"big-title\">Cours de l'or</p><table><tr><td>Napoléon 20 F</td> <td>385,00 €</td></tr>"
				+ "<tr><td>Lingot 1 kg</td> <td>61 200,00 €</td></tr></table><p>Publicité</p>");
		String out = a(FinanceSource.OR.code);
		assertTrue(out.contains("Cours de l'or\nNapoléon 20 F 385,00 €\nLingot 1 kg 61 200,00 €"), out);
		assertFalse(out.contains("Publicité"), out);
	}

	@Test
	void sbfQuoteUsefulNumbersAndHealthDirectory() {
		site("investir.lesechos.fr", "/cours/action-accor", "<ul><li>menu</li></ul><h1>Accor</h1><p>40,00</p><table><tr><td>Volume</td><td>100</td></tr></table><p>pied</p>");
		String quote = a(FinanceSource.SBF1_DETAIL.code, "https://investir.lesechos.fr/cours/action-accor");
		assertTrue(quote.contains("Accor40,00Volume100") && !quote.contains("pied"), quote);
		site("geofinder.example", "/page/nu.html", "<h1>Numeros utiles</h1><p>SAMU 15</p><p>Police 17</p>");
		assertTrue(a(ParticulierSource.NBUTILES.code).contains("Numeros utilesSAMU 15Police 17"));
		site("annuairesante.ameli.fr", "/accessible-professionnels-de-sante-974319f89f91dcc1c06e36e25fc43f9c.html", "<h1>Resultats</h1><p>Dr Martin, 75011</p><p>Dr Petit, 75011</p>");
		assertTrue(a(Section.TESTPOST.code).contains("ResultatsDr Martin, 75011Dr Petit, 75011"));
	}

	// ---------------------------------------------------------------- directories

	@Test
	void peopleAndProfessionalsOf118712() {
		Job.page("annuaire.118712.fr", "/index.html?s=Martin+Paris&jumpPage=", "{\"r\":[{\"name\":\"Martin Anne\",\"type\":\"person\",\"street\":\"1 rue de la Paix\","
				+ "\"loc\":\"Paris\",\"zipcode\":\"75002\",\"number\":\"0102030405\"},{\"name\":\"Martin SARL\",\"type\":\"business\",\"street\":\"9 rue Lafayette\","
				+ "\"loc\":\"Paris\",\"zipcode\":\"75009\",\"number\":\"0144556677\"}]}");
		String people = a(ParticulierSource.PAR118712.code, "Martin!!Paris");
		assertTrue(people.contains("1 résultat pour Martin, Paris*Martin Anne*1 rue de la Paix, 75002, Paris*0102030405*"), people);
		String pros = a(ParticulierSource.PRO118712.code, "Martin!!Paris");
		assertTrue(pros.contains("1 résultat pour Martin, Paris*Martin SARL*9 rue Lafayette, 75009, Paris*0144556677*"), pros);
		String paul = "{\"name\":\"Martin Paul\",\"type\":\"person\",\"street\":\"2 rue Cler\",\"loc\":\"Paris\",\"zipcode\":\"75007\",\"number\":\"0102030406\"}";
		Job.page("annuaire.118712.fr", "/index.html?s=Martin+Paris&jumpPage=2", "{\"r\":[" + paul + "]}");
		String next = a(ParticulierSource.PAR118712.code, "Martin!!Paris -p 1");
		assertTrue(next.contains("1 résultat pour Martin, Paris*Martin Paul*"), next);
		// a full second page links to the third
		Job.page("annuaire.118712.fr", "/index.html?s=Martin+Paris&jumpPage=2", "{\"r\":[" + String.join(",", Collections.nCopies(20, paul)) + "]}");
		next = a(ParticulierSource.PAR118712.code, "Martin!!Paris!!2");
		assertTrue(next.contains("Plus de résultats" + ParticulierSource.PAR118712.code + "$$$$Martin!!Paris!!3"), next);
	}

	@Test
	void pagesJaunesProsWhitePagesReverseAndDetail() {
		site("www.pagesjaunes.fr", "/annuaire/chercherlespros?quoiqui=plombier&ou=Lyon&proximite=0",
				"<a class=\"denomination-links\" href=\"/pros/111\">Dupont Plomberie</a><div class=\"adresse-container\">12 rue Garibaldi Lyon</a>"
				+ "<strong class=\"num\">04 78 11 22 33</strong>");
		String pros = a(ParticulierSource.PAGESJAUNES.code, "plombier!!Lyon");
		assertTrue(pros.contains("Dupont Plomberie, Entrer pour afficher le numéro8803d$$$$https://www.pagesjaunes.fr/pros/11112 rue Garibaldi Lyon*04 78 11 22 33*"), pros);
		site("www.pagesjaunes.fr", "/annuaire/chercherlespros?quoiqui=plombier&ou=Lyon&proximite=0&page=2",
				"<a class=\"denomination-links\" href=\"/pros/112\">Martin Plomberie</a><strong class=\"num\">04 78 44 55 66</strong>");
		String next = a(ParticulierSource.PAGESJAUNES.code, "plombier!!Lyon -p 1");
		assertTrue(next.contains("Votre recherche PagesJaunes : plombier, Lyon*Martin Plomberie"), next);
		site("www.pagesjaunes.fr", "/pagesblanches/recherche?quoiqui=Durand&ou=Nantes&proximite=0&quoiQuiInterprete&page=",
				"<a  class=\"visible\" href=\"/pagesblanches/1\">Durand Alice</a> <a  title=\"a\">4 rue Crébillon Nantes</a><strong class=\"num\">02 40 11 22 33</strong>");
		String white = a(ParticulierSource.PAGESBLANCHES.code, "Durand!!Nantes");
		assertTrue(white.contains("1 Durand Alice8803d$$$$https://www.pagesjaunes.fr/pagesblanches/14 rue Crébillon Nantes*02 40 11 22 33*"), white);
		site("www.pagesjaunes.fr", "/annuaireinverse/recherche?quoiqui=0240112233&proximite=0",
				"<div class=\"zone-bi\"><h2>Durand Alice</h2><p>4 rue Crébillon Nantes</p></header><p>pub</p></div>");
		assertTrue(a(ParticulierSource.INVERSE.code, "0240112233").contains("Durand Alice4 rue Crébillon Nantes"));
		site("www.pagesjaunes.fr", "/pros/111", "<h1>Dupont Plomberie</h1><p>Dépannage 7 jours sur 7.</p><h2>Horaires</h2>");
		assertTrue(a(ParticulierSource.PAGESJAUNES_DETAIL.code, "https://www.pagesjaunes.fr/pros/111").contains("Dupont PlomberieDépannage 7 jours sur 7."));
	}

	@Test
	void search118218ForPeopleAndProfessionals() {
		site("www.118218.fr", "/recherche?geo_id=&distance=&category=&who=Bernard&where=Lille&offset=0",
				"<h2><a href=\"/fiche/1\">Bernard Luc</a></h2><address>10 rue Nationale Lille</address><p class=\"telephone\">03 20 11 22 33</p>"
				+ "<h2><a href=\"/fiche/2\">Bernard Zoé</a></h2><address>2 place Rihour Lille</address><p class=\"telephone\">03 20 44 55 66</p>");
		String people = a(ParticulierSource.PAR118218.code, "Bernard!!Lille");
		assertTrue(people.contains("Votre recherche 118218.FR : Bernard, Lille*Bernard Luc*10 rue Nationale Lille*03 20 11 22 33*Bernard Zoé*"), people);
		String pros = a(ParticulierSource.PRO118218.code, "Bernard!!Lille");
		assertTrue(pros.startsWith("#list " + ParticulierSource.PRO118218.code), pros);
		assertTrue(pros.contains("Annuaire des professionnels 118218*Votre recherche 118218.FR : Bernard, Lille*Bernard Luc*"), pros);
	}
}
