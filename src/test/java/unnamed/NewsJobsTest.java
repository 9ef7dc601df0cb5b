package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Jobs of the news, podcast, radio, video and replay pages, through localisateur.Main with
 * the stand-in serving each test's pages; then the rules they rest on. Codes and hosts hidden in the
 * program are taken from the program at run time.
 */
class NewsJobsTest {

	private static final String RSS = "<rss version=\"2.0\"><channel><title>Capital</title>"
			+ "<item><title>Titre un</title><link>http://news.local/a/1.html</link><description>Résumé un</description><pubDate>Mon, 01 Jan 2024 10:00:00 +0100</pubDate></item>"
			+ "<item><title>Titre deux</title><link>http://news.local/a/2.html</link><description>Résumé deux</description><pubDate>Mon, 01 Jan 2024 11:00:00 +0100</pubDate></item>"
			+ "</channel></rss>";

	private static final String PODCAST = "<rss version=\"2.0\"><channel><title>Une émission</title>"
			+ "<item><title>Episode un</title><enclosure url=\"http://news.local/e1.mp3\" type=\"audio/mpeg\"/><pubDate>Mon, 01 Jan 2024 10:00:00 +0100</pubDate></item>"
			+ "<item><title>Episode deux</title><enclosure url=\"http://news.local/e2.mp3\" type=\"audio/mpeg\"/><pubDate>Tue, 02 Jan 2024 10:00:00 +0100</pubDate></item>"
			+ "</channel></rss>";

	private static final String USER = "newsjobs";

	@BeforeEach
	void reset() {
		Job.reset();
	}

	/** Runs a job; the carriage returns that separate the entries of a mode-a list become line breaks. */
	private static String run(String mode, String... args) {
		return Job.run(mode, args).replace('\r', '\n');
	}

	/** One cfg section: its header line, its key lines, the empty line that ends it. */
	private static String section(String code, String... lines) {
		return "cfg-> " + code + "\n" + String.join("\n", lines) + "\n\n";
	}

	/** Places a page at the address a page of the program fetches for the query (host and path come from the program). */
	private static void pageAt(String code, String query, String content) {
		Job.pageAt(new PageFactory().createPage(code, "").getConfig().getUrl().replace("%1", query), content);
	}

	/**
	 * Pages built in this JVM read the cfg once: while they are built, requests go to a local port
	 * where nothing listens, so none leaves the machine.
	 */
	private static void offline(Runnable check) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			check.run();
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	// ---------------------------------------------------------------- jobs

	@Test
	void newspaperListsItsPagesThenTheLinksOfAnHtmlPage() {
		Job.cfg(section("0090", "url-> http://news.local/rss.xml;A la une;http://news.local/politique.html;Politique",
				"linkTop-> <h2 class=\"title\">", "linkBottom-> </h2>"));
		String out = run("a", NewsSource.CAPITAL.getCode());
		assertTrue(out.contains("2 pages"), out);
		assertTrue(out.contains("\nA la une\n0090$$$$0\nPolitique\n0090$$$$1\n"), out);
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("news.local")), Job.requests().toString());
		// an html page keeps the links between its markers
		Job.page("news.local", "/politique.html", "<a href=\"http://news.local/menu.html\">Menu du site</a>"
				+ "<h2 class=\"title\"><a href=\"http://news.local/a/3.html\">Article trois</a></h2>"
				+ "<h2 class=\"title\"><a href=\"http://news.local/a/4.html\">Article quatre</a></h2>");
		String links = run("a", NewsSource.CAPITAL.getCode(), "1");
		assertTrue(links.contains("2 articles\n*\n1 Article trois\n0090d$$$$http://news.local/a/3.html#1\n"), links);
		assertTrue(links.contains("\n2 Article quatre\n0090d$$$$http://news.local/a/4.html#1"), links);
		assertFalse(links.contains("Menu du site"), links);
	}

	@Test
	void newspaperFeedListsTheArticlesOfItsRss() {
		Job.cfg(section("9299", "url-> http://news.local/une.html;Sorties;http://news.local/rss.xml;Films de la semaine"));
		Job.page("news.local", "/rss.xml", RSS);
		String out = run("a", NewsSource.ALLOCINE.getCode(), "1");
		assertTrue(out.startsWith("#list 9299d"), out);
		assertTrue(out.contains("\n1 Titre un \n9299d$$$$http://news.local/a/1.html#1\n"), out);
		assertTrue(out.contains("\n2 Titre deux \n9299d$$$$http://news.local/a/2.html#1\n"), out);
	}

	@Test
	void articleIsCutByTheRulesOfItsSection() {
		String code = NewsSource.MARMITONRSS.getCode();
		Job.cfg(section(code, "url-> http://news.local/rss.xml;Recettes", "parserTop-> <div class=\"article-body\">",
				"parserBottom-> </article>", "filter-> <div class=\"pub\";</div>", "format-> <p>;#*;</p>;#*"));
		Job.page("news.local", "/a/1.html", "<html><div class=\"menu\">Menu du site</div><div class=\"article-body\">"
				+ "<h1>Tarte aux pommes</h1><p>Éplucher les pommes.</p><div class=\"pub\">Publicité</div>"
				+ "<p>Cuire &agrave; 180 degrés.</p></article><div>Pied de page</div></html>");
		String out = run("a", code + "d", "http://news.local/a/1.html#0");
		assertTrue(out.contains("Tarte aux pommes\nÉplucher les pommes.\nCuire à 180 degrés."), out);
		assertFalse(out.contains("Publicité") || out.contains("Menu du site") || out.contains("Pied de page"), out);
	}

	@Test
	void youtubeChannelListsTheVideosOfTheChosenChannel() {
		Job.cfg(section("9199", "url-> https://www.youtube.com/channel/UCb;Une chaîne;https://www.youtube.com/channel/UCa;Autre chaîne"));
		Job.page("www.youtube.com", "/channel/UCb", "{\"items\":["
				+ video("CCC333", "Première vidéo") + "," + video("DDD444", "Deuxième vidéo") + "],\"title\":{\"simpleText\":\"fin\"}}");
		// the channels are sorted by name: 1 is "Une chaîne"
		String out = run("a", NewsSource.YOUTUBE_CHANNEL.getCode(), "1");
		assertTrue(out.contains("2 Résultats"), out);
		assertTrue(out.contains("\n1 Première vidéo\n9199d$$v$$" + ChannelCatalog.BASE_URL + "CCC333"), out);
		assertTrue(out.contains("\n2 Deuxième vidéo\n9199d$$v$$" + ChannelCatalog.BASE_URL + "DDD444"), out);
	}

	private static String video(String id, String title) {
		return "{\"gridVideoRenderer\":{\"videoId\":\"" + id + "\",\"thumbnail\":{\"thumbnails\":[{\"url\":\"https://i.ytimg.com/vi/" + id
				+ "/hq.jpg\",\"width\":360}]},\"title\":{\"runs\":[{\"text\":\"" + title + "\"}]},\"viewCountText\":{\"simpleText\":\"10 vues\"}}}";
	}

	@Test
	void tvReplayListsTheVideoPagesOfItsListing() {
		Job.cfg(section("tvr", "url-> http://replay.local/emissions/;Les émissions", "linkTop-> <li class=\"prog\">", "linkBottom-> </li>"));
		Job.page("replay.local", "/emissions/", "<ul><li class=\"prog\"><a href=\"http://replay.local/videos/journal.html\">Le journal du soir</a></li>"
				+ "<li class=\"prog\"><a href=\"http://replay.local/videos/nature.html\">Magazine nature</a></li>"
				+ "<li class=\"prog\"><a href=\"http://replay.local/apropos\">A propos du site</a></li>"
				+ "<li class=\"prog\"><a href=\"//www.france.tv/france-2/videos/12-jt\">Le journal de 20h</a></li></ul>");
		String out = run("a", NewsSource.TVREPLAY.getCode(), "0");
		assertTrue(out.contains("3 vidéos"), out);
		assertTrue(out.contains("\n3 Le journal de 20h jt\ntvrd$$v$$http://www.france.tv/france-2/videos/12-jt#0"), out);
		assertTrue(out.contains("\n1 Le journal du soir\ntvrd$$v$$http://replay.local/videos/journal.html#0"), out);
		assertTrue(out.contains("\n2 Magazine nature\ntvrd$$v$$http://replay.local/videos/nature.html#0"), out);
		assertFalse(out.contains("A propos"), out);
	}

	@Test
	void broadcasterListsItsReplayAndBankThenItsShowsSortedThenTheEpisodesOfOne() {
		// the shipped cfg: options 0 and 1 of this site open its replay and its bank, then the shows
		String code = PodcastSource.PCFC.getCode();
		Job.pageAt("http://radiofrance-podcast.net/podcast09/rss_10076.xml", PODCAST);
		String shows = run("a", code);
		assertTrue(shows.contains("\nLe replay de France Culture\n" + code + "$$$$0\nTous les podcasts de France Culture\n" + code + "$$$$1\n"
				+ "C Les chemins de la philosophie\n" + code + "$$$$2\nM La méthode scientifique\n" + code + "$$$$3\n"), shows);
		String episodes = run("a", code, "3");
		assertTrue(episodes.contains("2 résultats"), episodes);
		assertTrue(episodes.contains("\n1 Episode un. Lundi 01 Janvier 2024\n" + code + "d$$v$$ecouter?a=http://news.local/e1.mp3"), episodes);
		assertTrue(episodes.contains("\n2 Télécharger \n" + code + "d$$p$$http://news.local/e2.mp3 -UP \""), episodes);
	}

	@Test
	void episodeIsDownloadedIntoTheChosenFolder() throws Exception {
		Path dir = Files.createTempDirectory("news");
		Job.page("news.local", "/e1.mp3", "ID3 données de l'épisode");
		String out = run("a", PodcastSource.PCRN.getCode() + "d", "http://news.local/e1.mp3", "-dd", dir.toString(), "-UP", "Emission.Episode un");
		Path file = dir.resolve("Emission.Episode un.mp3");
		assertTrue(out.contains("#player|" + file), out);
		assertEquals("ID3 données de l'épisode", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	@Test
	void podcastBankListsItsFileAndOpensOneOfItsPodcasts() {
		// bank 1 is protect/podcast/1.txt; its name is the fourth value of the shipped PCBANK section
		String bank = run("a", PodcastSource.PCFC.getCode(), "1");
		assertTrue(bank.startsWith("#list pcuser\n"), bank);
		assertTrue(bank.contains("France Culture\n*\nC Les chemins de la philosophie\npcuser$$$$http://radiofrance-podcast.net/podcast09/rss_10175.xml#1\n"), bank);
		assertTrue(bank.contains("\nP Les pieds sur terre\npcuser$$$$http://radiofrance-podcast.net/podcast09/rss_10078.xml#1\n"), bank);

		Job.pageAt("http://radiofrance-podcast.net/podcast09/rss_10078.xml", PODCAST);
		String list = run("a", PodcastSource.PCBANKLIST.getCode(), "http://radiofrance-podcast.net/podcast09/rss_10078.xml#1");
		assertTrue(list.contains("\n1 Episode un. Lundi 01 Janvier 2024\npcbanklistd$$v$$ecouter?a=http://news.local/e1.mp3"), list);
	}

	@Test
	void bankSearchKeepsTheMatchingPodcasts() {
		Job.cfg(section(PodcastSource.PCBANK.getCode(), "url-> http://news.local/b0.opml;Banque Europe"));
		String out = run("a", PodcastSource.PCSEARCH.getCode(), "histoires");
		assertTrue(out.contains("\nH Les histoires du soir\npcuser$$$$http://news.local/podcast/histoires.xml#0"), out);
		assertFalse(out.contains("Astronomie pour tous\npcuser"), out);
	}

	@Test
	void bankImportListsThePodcastsOfAnOpmlFile() {
		Job.cfg(section(PodcastSource.PCBANK.getCode(), "url-> http://news.local/b0.opml;Banque Europe"));
		Job.page("news.local", "/b0.opml", "<opml version='1.0'><body><outline text='a' title='Les histoires du soir' type='rss' xmlUrl='http://news.local/podcast/histoires.xml'/>"
				+ "<outline text='b' title='Astronomie pour tous' type='rss' xmlUrl='http://news.local/podcast/astronomie.xml'/></body></opml>");
		String out = run("a", PodcastSource.PCBANKTOFILE.getCode(), "0");
		assertTrue(out.contains("2 podcasts\n*\nLes histoires du soir\npcuser$$$$http://news.local/podcast/histoires.xml\n"
				+ "Astronomie pour tous\npcuser$$$$http://news.local/podcast/astronomie.xml\n"), out);
	}

	@Test
	void myPodcastsAreAddedListedOpenedAndRemoved() throws Exception {
		File mine = new File("/home/localisateur/protect/user/" + USER + "3.txt");
		mine.delete();
		Job.page("news.local", "/p.xml", PODCAST);
		Job.page("news.local", "/q.xml", PODCAST.replace("Une émission", "Autre émission"));
		try {
			String add = Section.ADD_COOKIE.code;
			assertTrue(run("a", add, UrlCodec.encodeUrl("Une émission|http://news.local/p.xml"), "-ip", USER + "3").contains("Le podcast a été ajouté"));
			run("a", add, UrlCodec.encodeUrl("Autre émission|http://news.local/q.xml"), "-ip", USER + "3");
			String list = run("a", PodcastSource.PCUSERLIST.getCode(), "-ip", USER + "3");
			String open = PodcastSource.PCUSERLISTLIST.getCode() + "$$$$";
			assertTrue(list.contains("2 Podcasts\n*\nA Autre émission\n" + open + "http://news.local/q.xml\nU Une émission\n" + open + "http://news.local/p.xml"), list);

			String one = run("a", PodcastSource.PCUSERLISTLIST.getCode(), "http://news.local/q.xml", "-ip", USER + "3");
			assertTrue(one.contains("\n1 Episode un. Lundi 01 Janvier 2024\n" + PodcastSource.PCUSERLISTLIST_DETAIL.getCode() + "$$v$$ecouter?a=http://news.local/e1.mp3"), one);
			String remove = "Supprimer Autre émission de la liste de mes podcasts\n" + Section.REMOVE_COOKIE.code + "$$$$";
			assertTrue(one.contains(remove), one);
			String value = one.substring(one.indexOf(remove) + remove.length()).split("\n")[0];
			String left = run("a", Section.REMOVE_COOKIE.code, value, "-ip", USER + "3");
			assertTrue(left.contains("1 Podcast\n*\nU Une émission\n" + open + "http://news.local/p.xml"), left);
			assertFalse(left.contains("Autre émission"), left);
		} finally {
			mine.delete();
		}
	}

	@Test
	void podcastOpenedByItsAddressOffersToAddIt() throws Exception {
		File mine = new File("/home/localisateur/protect/user/" + USER + ".txt");
		mine.delete();
		Job.page("news.local", "/p.xml", PODCAST);
		try {
			String out = run("a", PodcastSource.PCADD.getCode(), "http://news.local/p.xml", "-ip", USER);
			assertTrue(out.contains("\nAjouter Une émission à la liste de mes podcasts\n" + Section.ADD_COOKIE.code), out);
			assertTrue(out.contains("\n2 Episode deux. Mardi 02 Janvier 2024\n" + PodcastSource.PCADD_DETAIL.getCode() + "$$v$$ecouter?a=http://news.local/e2.mp3"), out);
		} finally {
			mine.delete();
		}
	}

	@Test
	void replayByDayGoesFromDaysToProgrammesToPlayer() {
		String days = run("a", PodcastSource.REPLAY_FRANCECULTURE.getCode());
		assertTrue(days.contains("\nAujourd'hui\n" + PodcastSource.REPLAY_FRANCECULTURE_DETAIL.getCode() + "$$$$" + LocalDate.now()), days);
		assertEquals(30, days.split("\\$\\$\\$\\$").length - 1, days);

		String day = "<ul>" + programme("Les Matins", "Le grand entretien", "matin", "45 min") + programme("Le Journal", "Le journal de 8 h", "journal", "12 min");
		Job.page("www.franceculture.fr", "/programmes/2024-01-01", day);
		Job.page("www.franceinter.fr", "/programmes/2024-01-01", day);
		String culture = run("a", PodcastSource.REPLAY_FRANCECULTURE_DETAIL.getCode(), "2024-01-01");
		assertTrue(culture.contains("2 émissions le 2024-01-01"), culture);
		assertTrue(culture.contains("Le grand entretien, durée 45 min, Les Matins\n" + PodcastSource.REPLAY_FRANCECULTURE_PLAYER.getCode()
				+ "$$$$https://media.radiofrance-podcast.net/p/matin.mp3!!"), culture);
		String inter = run("a", PodcastSource.REPLAY_.getCode(), "2024-01-01");
		assertTrue(inter.contains("Le journal de 8 h, durée 12 min, Le Journal\n" + PodcastSource.REPLAY_FRANCEINTER_PLAYER.getCode()
				+ "$$$$https://media.radiofrance-podcast.net/p/journal.mp3!!"), inter);

		String player = run("a", PodcastSource.REPLAY_FRANCEINTER_PLAYER.getCode(), "https://media.radiofrance-podcast.net/p/journal.mp3!!0uLe+Journal!!2024-01-01");
		assertTrue(player.contains("\n1. Ecouter Le Journal\n" + PodcastSource.REPLAY_FRANCEINTER_PLAYER.getCode() + "$$v$$ecouter?a=https://media.radiofrance-podcast.net/p/journal.mp3"), player);
		assertTrue(player.contains("\nRetour\n" + PodcastSource.REPLAY_.getCode() + "$$$$2024-01-01"), player);
	}

	private static String programme(String show, String title, String file, String duration) {
		return "<div class=\"program-item\" data-start-time=\"1704085200\">" + show + "<div class=\"program-item-content-elements\">x</div>"
				+ title + " https://media.radiofrance-podcast.net/p/" + file + ".mp3 <button>Ecouter</button> " + duration + " <p>.</p></ul>";
	}

	@Test
	void liveRadioPlaysTheChosenStream() {
		String code = MusicSource.SRF.getCode();
		Job.cfg(section(code, "radio-> Radio test;news.local/live.mp3", "radio-> x;Radio deux;news.local/live2.mp3;extra"));
		String out = run("h", code, "1");
		assertTrue(out.contains("<source type=\"audio/mpeg\" src=\"http://news.local/live2.mp3\">"), out);
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("news.local")), Job.requests().toString());
	}

	@Test
	void youtubeSearchListsVideosAndPlaysOne() {
		Job.page("www.youtube.com", "/results?search_query=chats", "{\"contents\":[" + found("AAA111", "Les chats", "3 minutes") + ","
				+ found("BBB222", "Chatons", "5 minutes") + "],\"title\":{\"simpleText\":\"fin\"}}");
		String out = run("a", MusicSource.YOUTUBE.getCode(), "chats");
		assertTrue(out.contains("2 Résultats"), out);
		assertTrue(out.contains("\n1 Les chats 3 minutes\n" + MusicSource.YOUTUBE_DETAIL.getCode() + "$$v$$" + ChannelCatalog.BASE_URL + "AAA111"), out);
		assertTrue(out.contains("\n2 Chatons 5 minutes\n" + MusicSource.YOUTUBE_DETAIL.getCode() + "$$v$$" + ChannelCatalog.BASE_URL + "BBB222"), out);
		String play = run("m", MusicSource.YOUTUBE_DETAIL.getCode(), "AAA111");
		assertTrue(play.contains("<view>youtube</view>") && play.contains("<url>AAA111</url>"), play);
		// no video found: the page's own message
		Job.page("www.youtube.com", "/results?search_query=zzqqxw", "{\"contents\":[]}");
		Job.assertContainsAll(run("a", MusicSource.YOUTUBE.getCode(), "zzqqxw"), "Aucun résultat");
	}

	private static String found(String id, String title, String length) {
		return "{\"videoRenderer\":{\"videoId\":\"" + id + "\",\"thumbnail\":{\"thumbnails\":[{\"url\":\"https://i.ytimg.com/vi/" + id
				+ "/hq.jpg\",\"width\":360}]},\"title\":{\"runs\":[{\"text\":\"" + title + "\"}],\"accessibility\":{}},"
				+ "\"lengthText\":{\"accessibility\":{\"accessibilityData\":{\"label\":\"" + length + "\"}},\"simpleText\":\"3:00\"}}}";
	}

	@Test
	void dailymotionSearchKeepsTheVideoLinks() {
		pageAt(MusicSource.DAILYMOTION.getCode(), "chats", "<div><a href=\"http://www.dailymotion.com/video/x1\"><b>Les chats</b> - Dailymotion www.dailymotion.com/video/x1</a></div>"
				+ "<div><a href=\"http://www.dailymotion.com/video/x2\"><b>Chatons</b> - Dailymotion www.dailymotion.com/video/x2</a></div>"
				+ "<div><a href=\"http://www.dailymotion.com/results?q=chats\">Plus de résultats www.dailymotion.com</a></div>");
		String out = run("a", MusicSource.DAILYMOTION.getCode(), "chats");
		assertTrue(out.contains("2 Résultats"), out);
		assertTrue(out.contains("\n1 Les chats www.dailymotion.com/video/x1\n" + MusicSource.DAILYMOTION_DETAIL.getCode() + "$$v$$http://www.dailymotion.com/video/x1"), out);
		assertTrue(out.contains("2 Chatons"), out);
	}

	@Test
	void inaSearchKeepsTheArchiveLinks() {
		pageAt(MusicSource.INA.getCode(), "mer", "<div><a href=\"http://www.ina.fr/video/A1\"><b>La mer en 1960</b> - Vidéo Ina.fr www.ina.fr/video/A1</a></div>"
				+ "<div><a href=\"http://www.ina.fr/video/A2\"><b>Le port</b> - Vidéo Ina.fr www.ina.fr/video/A2</a></div>"
				+ "<div><a href=\"http://webcache.google.com/search?q=cache:www.ina.fr\">En cache www.ina.fr</a></div>");
		String out = run("a", MusicSource.INA.getCode(), "mer");
		assertTrue(out.contains("2 Résultats"), out);
		assertTrue(out.contains("\n1 La mer en 1960 www.ina.fr/video/A1\n" + MusicSource.INA_DETAIL.getCode() + "$$v$$http://www.ina.fr/video/A1"), out);
		assertFalse(out.contains("En cache"), out);
	}

	@Test
	void deezerSearchListsTitlesAndAlbumsAndPlaysOne() {
		pageAt(MusicSource.DEEZER.getCode(), "soleil", "{\"data\":[{\"id\":101,\"title\":\"Chanson un\",\"artist\":{\"name\":\"Artiste A\"},\"album\":{\"id\":201,\"title\":\"Album A\"}},"
				+ "{\"id\":102,\"title\":\"Chanson deux\",\"artist\":{\"name\":\"Artiste A\"},\"album\":{\"id\":201,\"title\":\"Album A\"}}]}");
		String out = run("a", MusicSource.DEEZER.getCode(), "soleil");
		// one album link for the two titles of the same album
		assertTrue(out.contains("3 Résultats"), out);
		assertTrue(out.contains("\n1 Chanson un. Artiste A. Album A\n9101d$$v$$?type=t&id=101\n"), out);
		assertTrue(out.contains("\n2 écouter l'album. Artiste A. Album A\n9101d$$v$$?type=a&id=201\n"), out);
		String play = run("m", MusicSource.DEEZER_DETAIL.getCode(), "102!!track");
		assertTrue(play.contains("<url>102</url>") && play.contains("<type>track</type>"), play);
	}

	@Test
	void lyricsSearchThenTheTextOfOneSong() {
		Job.page("www.lacoccinelle.net", "/s.html", "<html><h4>Recherche</h4><h4>Chansons</h4><ul>"
				+ "<li><a href=\"/paroles/123-la-mer.html\">La mer</a> - <a href=\"/artiste/trenet.html\">Charles Trenet</a></li>"
				+ "<li><a href=\"/paroles/456-le-port.html\">Le port</a> - <a href=\"/artiste/x.html\">Un chanteur</a></li>"
				+ "<li><a href=\"/aide.html\">Aide du site</a></li></ul><h4>Artistes</h4>");
		String out = run("a", MusicSource.PAROLESCHANSONS.getCode(), "la mer");
		assertTrue(out.contains("2 Résultats\n*\n1 La mer par Charles Trenet\n9105d$$$$https://www.lacoccinelle.net/paroles/123-la-mer.html\n"), out);
		assertTrue(out.contains("2 Le port par Un chanteur"), out);
		assertTrue(Job.requests().contains("POST https://www.lacoccinelle.net/s.html"), Job.requests().toString());

		Job.page("www.lacoccinelle.net", "/paroles/123-la-mer.html", "<div>menu</div><h1>La mer</h1>La mer<br/>Qu'on voit danser<br/>"
				+ "Le long des golfes clairs<div class=\"member\">Publié par X</div>");
		String text = run("a", MusicSource.PAROLESCHANSONS.getCode() + "d", "https://www.lacoccinelle.net/paroles/123-la-mer.html");
		assertTrue(text.contains("La mer\nQu'on voit danser\nLe long des golfes clairs"), text);
		assertFalse(text.contains("menu") || text.contains("Publié"), text);
	}

	@Test
	void dailyContentMenuThenTheEphemerideFeed() {
		// the menu is a branch of the service tree
		String tree = run("a", Section.GUI.code);
		assertTrue(tree.contains("|" + Channel.JOUR.code + "#3 pages|Ephéméride du jour|Horoscope du jour|Météo, quel temps sur la France#"), "menu du jour");
		Job.page("radiofrance-podcast.net", "/podcast09/rss_13933.xml", PODCAST);
		String out = run("a", Channel.JOUR.code, "0");
		assertTrue(out.contains("L'éphéméride du jour sur France Bleu"), out);
		assertTrue(out.contains("\n1 Ecouter Episode un. Lundi 01 Janvier 2024\n" + PodcastSource.PCDOWNLOAD.getCode() + "$$v$$ecouter?a=http://news.local/e1.mp3"), out);
		assertTrue(out.contains("\n2 Télécharger \n" + PodcastSource.PCDOWNLOAD.getCode() + "$$p$$http://news.local/e2.mp3 -UP \"Episode deux. Mardi 02 Janvier 2024\""), out);
		// horoscope (option 1) on the same pattern, from its own feed
		Job.page("www.rtl.fr", "/podcast/horoscope.xml", PODCAST.replace("Episode", "Horoscope"));
		String horoscope = run("a", Channel.JOUR.code, "1");
		assertTrue(horoscope.contains("Horoscope du jour sur RTL") && horoscope.contains("\n2 Ecouter Horoscope deux. Mardi 02 Janvier 2024\n"), horoscope);
	}

	@Test
	void tutorialListsTheLocalTutorialFile() {
		String out = run("m", Section.TUTORIEL.code);
		assertTrue(out.contains("<view>list</view>\n<title>2 résultats</title>"), out);
		assertTrue(out.contains("<desc>1 Tutoriel, prise en main. Lundi 01 Janvier 2024</desc>"), out);
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("site.example")), Job.requests().toString());
	}

	@Test
	void downloadPageSavesTheLinkedFile() throws Exception {
		Path dir = Files.createTempDirectory("news");
		Job.page("files.local", "/guide.txt", "Guide de démarrage");
		String out = run("a", PodcastSource.PCDOWNLOAD.getCode(), "http://files.local/guide.txt", "-dd", dir.toString(), "-UP", "guide");
		assertTrue(out.contains(dir.toString()), out);
		try (java.util.stream.Stream<Path> files = Files.list(dir)) {
			assertEquals("Guide de démarrage", new String(Files.readAllBytes(files.findFirst().get()), StandardCharsets.UTF_8));
		}
	}

	// ---------------------------------------------------------------- rules, branches, errors

	@Test
	void everyNewsBranchBuildsAListPageThenItsArticlePage() {
		offline(() -> {
			PageFactory factory = new PageFactory();
			int[] pairs = {0};
			for (NewsSource n : NewsSource.values()) {
				SearchResultBuilder list = factory.createPage(n.getCode(), "");
				SearchResultBuilder article = factory.createPage(n.getCode() + "d", "");
				if (article instanceof TextNewsPage) {
					assertTrue(list instanceof MediaPage, n.toString());
					pairs[0]++;
				}
			}
			assertEquals(103, pairs[0]);
		});
	}

	@Test
	void everyPodcastSiteLinksItsShowsBackToItsOwnCode() {
		offline(() -> {
			PageFactory factory = new PageFactory();
			for (PodcastSource s : PodcastSource.values())
				if ("tree".equals(s.searchUrl))
					assertEquals(s.getCode(), factory.createPage(s.getCode(), "2").getRequest().getLabel(), s.toString());
		});
	}

	@Test
	void pagesThatFindNothingSayIt() {
		Job.cfg(section("0090", "url-> http://news.local/rss.xml;A la une"));
		// the feed is missing: the page's own message, no trace
		String none = run("a", NewsSource.CAPITAL.getCode(), "0");
		assertTrue(none.contains("Aucun article n'a été trouvé"), none);
		// a replay day without programme
		Job.page("www.franceculture.fr", "/programmes/2024-01-02", "<html><body>Pas de programme ce jour-là.</body></html>");
		String day = run("a", PodcastSource.REPLAY_FRANCECULTURE_DETAIL.getCode(), "2024-01-02");
		assertTrue(day.contains("Aucun résultat"), day);
		// an empty list of my podcasts
		String mine = run("a", PodcastSource.PCUSERLIST.getCode(), "-ip", USER + "2");
		assertTrue(mine.contains("La liste des podcasts est vide"), mine);
	}
}
