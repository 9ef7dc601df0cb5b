package unnamed;

import static localisateur.Job.assertContainsAll;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * TV guide (day, hour, programme list, programme detail), the UGC cinema feed, weather and horoscope,
 * run through localisateur.Main with the stand-in serving each test's pages.
 */
class TvWeatherJobsTest {

	private static final String TODAY = LocalDate.now().toString();
	private static final File GUIDE_CACHE = new File("/home/appuser/protect/cache/plurimedia");

	@BeforeEach
	void reset() {
		Job.reset();
		// a cached guide would be read in place of the test's pages
		File[] cached = GUIDE_CACHE.listFiles();
		if (cached != null)
			for (File f : cached)
				f.delete();
	}

	private static String run(String... args) {
		return Job.run("a", args).replace('\r', '\n');
	}

	/** Guide of one channel for today: an audio-described film at hh:05, then a magazine. */
	private static void guide(String channel, int hour, String film, String magazine) {
		String h = String.format("%02d", hour);
		String next = String.format("%02d", Math.min(hour + 1, 23));
		Job.page("guide-proxy.example", "/lib/sp.php?c=" + channel + "&d=" + TODAY, "<PROGRAMMES>"
				+ "<DIFFUSION><DATEHEURE>" + TODAY + "T" + h + ":05:00</DATEHEURE><TITREEMISSION>" + film
				+ "</TITREEMISSION><DUREE>110</DUREE><GENRE T=\"1\"><LIBELLE>Film</LIBELLE></GENRE>"
				+ "<ATTRIBUTS TYPE=\"AUDIOVISION\"><VALEUR>1</VALEUR></ATTRIBUTS><TEXTE TYPE=\"S\"><LETEXTE>Résumé de " + film
				+ "</LETEXTE></TEXTE></DIFFUSION>"
				+ "<DIFFUSION><DATEHEURE>" + TODAY + "T" + next + ":55:00</DATEHEURE><TITREEMISSION>" + magazine
				+ "</TITREEMISSION><DUREE>50</DUREE><GENRE T=\"2\"><LIBELLE>Magazine</LIBELLE></GENRE>"
				+ "<TEXTE TYPE=\"S\"><LETEXTE>Résumé de " + magazine + "</LETEXTE></TEXTE></DIFFUSION></PROGRAMMES>");
	}

	// ---- TV tonight, now, audio description ---------------------------------------------------

	@Test
	void tvTonightAsTextListMobileAndMail() {
		guide("192", 21, "Le grand film", "Le magazine");
		guide("4", 21, "La série", "Le débat");
		assertContainsAll(run(Channel.TV.getCode()), "TF1", "21h 5, Audiodescription, Le grand film", "Résumé de Le grand film",
				"22h 55, Le magazine", "France 2", "21h 5, Audiodescription, La série");
		assertTrue(new File(GUIDE_CACHE, TODAY + ".192.txt").exists());

		Job.reset();
		// titles of the evening, from the cache, each leading to the programme detail
		String titles = run(Channel.TVTREE.getCode(), "1");
		assertContainsAll(titles, "1 TF1. 21h 5, Audiodescription, Le grand film", "192!!" + TODAY + "!!21:05",
				"2 France 2. 21h 5, Audiodescription, La série", "4!!" + TODAY + "!!21:05");
		assertTrue(Job.requests().stream().noneMatch(r -> r.contains("guide-proxy.example")));
		// the mobile evening leads to the mobile detail, whose back link returns to it
		assertContainsAll(run(Channel.TVSOIREEMOBILE.getCode()), "1 TF1. Le grand film",
				Channel.TVSOIREEMOBILE_DETAIL.getCode() + "$$$$192!!" + TODAY + "!!21:05", "2 France 2. La série");
		assertContainsAll(Job.run("m", Channel.TVSOIREEMOBILE_DETAIL.getCode(), "192!!" + TODAY + "!!21:05"), "Le grand film",
				"Résumé de Le grand film", "service/" + Channel.TVSOIREEMOBILE.getCode() + "/0</url>");
		// the mobile tree, one entry per page of the mobile TV options
		assertContainsAll(Job.run("m", Category.VIEPRATIQUE.code, Channel.TVTREEMOBILE.getCode()),
				Channel.TVTREEMOBILE.getCode() + "/0</url>\n<desc>La soirée", Channel.TVTREEMOBILE.getCode() + "/7</url>\n<desc>OCS");
		String mail = run(Channel.TVSOIREE_MAIL.getCode());
		assertContainsAll(mail, "<h1>TF1</h1>", "<h2>21h 5, Audiodescription, Le grand film</h2>");
		assertContainsAll(run(Channel.TV_DETAIL.getCode(), "4!!" + TODAY + "!!22:55"), "22h 55, Le débat",
				"Magazine, durée 50 minutes", "Résumé de Le débat");
	}

	@Test
	void tvNowStartsAtTheCurrentHour() {
		int hour = LocalTime.now().getHour();
		guide("192", hour, "Le direct", "La suite");
		String out = run(Channel.TVENCEMOMENT.getCode());
		assertContainsAll(out, "En ce moment à la télé", "TF1", hour + "h 5, Audiodescription, Le direct");
	}

	@Test
	void tvAudioDescriptionListsOnlyDescribedProgrammes() {
		guide("192", 21, "Le grand film", "Le magazine");
		guide("4", 20, "La série", "Le débat");
		assertContainsAll(run(Channel.TVAUDIODESCRIPTION.getCode()), "Aujourd'hui", "0!!8!!720!!0", "1!!8!!720!!0");
		String out = run(Channel.TVAUDIODESCRIPTION_DETAIL.getCode(), "0!!8");
		assertContainsAll(out, "1 TF1. 21h 5, Le grand film", "192!!" + TODAY + "!!21:05", "2 France 2. 20h 5, La série");
		assertFalse(out.contains("Le magazine") || out.contains("Le débat") || out.contains("<ATTRIBUTS"));
	}

	// ---- TV by family -------------------------------------------------------------------------

	@Test
	void tvFamiliesGoFromDayToHourToListToDetail() {
		// family day code, its group, one channel of the group with its name
		Object[][] families = {
				{Channel.TVTNT, Channel.TVTNT_CHOISIRHEURE, Channel.TV, Channel.TV_DETAIL, "0", "192", "TF1"},
				{Channel.TVSPORT, Channel.TVSPORT_CHOISIRHEURE, Channel.TVSPORT_LIST, Channel.TVSPORT_DETAIL, "1", "1290", "beIN SPORTS 1"},
				{Channel.TVCANAL, Channel.TVCANAL_CHOISIRHEURE, Channel.TVCANAL_LIST, Channel.TVCANAL_DETAIL, "2", "32", "Canal J"},
				{Channel.TVCABLE, Channel.TVCABLE_CHOISIRHEURE, Channel.TVCABLE_LIST, Channel.TVCABLE_DETAIL, "3", "12", "Animaux"},
				{Channel.TVOCS, Channel.TVOCS_CHOISIRHEURE, Channel.TVOCS_LIST, Channel.TVOCS_DETAIL, "4", "732", "OCS Choc"},
				{Channel.TVCINE, Channel.TVCINE_CHOISIRHEURE, Channel.TVCINE_LIST, Channel.TVCINE_DETAIL, "5", "287", "Ciné! classique"}};
		for (Object[] f : families) {
			Channel day = (Channel) f[0], hour = (Channel) f[1], list = (Channel) f[2], detail = (Channel) f[3];
			String group = (String) f[4], channel = (String) f[5];
			guide(channel, 21, "Film " + group, "Magazine " + group);

			assertContainsAll(run(day.getCode()), "Choisissez un jour", "Aujourd'hui\n" + hour.getCode() + "$$$$0");
			assertContainsAll(run(hour.getCode(), "0"), "choisissez une heure", "Soirée\n" + list.getCode() + "$$$$0!!21!!3!!" + group);
			String programmes = run(list.getCode(), "0!!21!!3!!" + group);
			assertContainsAll(programmes, "1 " + f[6] + ". 21h 5, Audiodescription, Film " + group,
					detail.getCode() + "$$$$" + channel + "!!" + TODAY + "!!21:05");
			assertContainsAll(run(detail.getCode(), channel + "!!" + TODAY + "!!21:05"), "21h 5, Audiodescription, Film " + group,
					"Résumé de Film " + group);
		}
	}

	// ---- cinema -------------------------------------------------------------------------------

	@Test
	void ugcCinemaListsTheFilmsOfItsFeed() {
		Job.cfg("cfg-> " + NewsSource.UGC.code + "\nurl-> https://feed.example/ugc.xml;Films en audiodescription\nencoding-> utf-8\n\n");
		Job.page("feed.example", "/ugc.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"2.0\"><channel><title>UGC</title>"
				+ "<item><title>Dune</title><link>https://feed.example/films/dune.html</link></item>"
				+ "<item><title>Gladiator</title><link>https://feed.example/films/gladiator.html</link></item></channel></rss>");
		assertContainsAll(run(Channel.UGC.getCode(), "0"), "Films en audiodescription", "1 Dune", "https://feed.example/films/dune.html",
				"2 Gladiator");
		// each film leads to its article
		Job.page("feed.example", "/films/dune.html", "<html><body><h1>Dune</h1><p>Audiodescription en salle.</p></body></html>");
		assertContainsAll(run(NewsSource.UGC.code + "d", "https://feed.example/films/dune.html#0"), "Dune", "Audiodescription en salle.");
	}

	// ---- weather ------------------------------------------------------------------------------

	@Test
	void weatherByTownThenForecast() {
		Job.page("api-adresse.data.gouv.fr", "/search/index.html?q=paris", "{\"features\":["
				+ "{\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.35,48.85]},\"properties\":{\"type\":\"municipality\",\"name\":\"Paris\",\"postcode\":\"75001\"}},"
				+ "{\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.34,48.86]},\"properties\":{\"type\":\"street\",\"name\":\"Rue de Paris\",\"postcode\":\"75002\"}},"
				+ "{\"geometry\":{\"type\":\"Point\",\"coordinates\":[4.38,45.43]},\"properties\":{\"type\":\"municipality\",\"name\":\"Parigny\",\"postcode\":\"42120\"}}]}");
		String towns = run(Channel.METEO_OPENWEATHER.getCode(), "paris");
		assertContainsAll(towns, "Paris 75001", "48.85!!2.35!!Paris 75001", "Parigny 42120", "45.43!!4.38!!Parigny 42120");
		assertFalse(towns.contains("Rue de Paris"));

		Job.page("api.openweathermap.org", "/data/2.5/forecast?APPID=YOUR_OPENWEATHERMAP_APPID&lat=48.85&lon=2.35&units=metric&lang=fr",
				"{\"list\":[{\"main\":{\"temp\":12.5},\"weather\":[{\"description\":\"ciel dégagé\"}],\"wind\":{\"speed\":3.1,\"deg\":200},\"dt_txt\":\"2024-05-03 12:00:00\"},"
				+ "{\"main\":{\"temp\":8.2},\"weather\":[{\"description\":\"pluie légère\"}],\"wind\":{\"speed\":5.6,\"deg\":250},\"dt_txt\":\"2024-05-04 00:00:00\"},"
				+ "{\"main\":{\"temp\":7.9},\"weather\":[{\"description\":\"nuageux\"}],\"wind\":{\"speed\":4,\"deg\":240},\"dt_txt\":\"2024-05-04 03:00:00\"}],"
				+ "\"city\":{\"name\":\"Paris\",\"coord\":{\"lat\":48.8534,\"lon\":2.3488}}}");
		String forecast = run(Channel.METEO_OPENWEATHER_DETAIL.getCode(), "48.85!!2.35!!Paris 75001");
		// 12.5 rounds half up to 13; midnight carries the day name; 3h is skipped
		assertContainsAll(forecast, "Paris 75001", "12h, 13°, ciel dégagé", "Samedi. 0h, 8°, pluie légère", "Sur un rayon de 388 mètres");
		assertFalse(forecast.contains("nuageux"));
	}

	@Test
	void meteoFranceSearchIsPostedThenTheForecastFetched() {
		Job.page("www.meteofrance.com", "/recherche/resultats", "<html><body><ul>"
				+ "<li><a href=\"http://www.meteofrance.com/previsions/paris-75000\">Paris (75)</a></li>"
				+ "<li><a href=\"http://www.meteofrance.com/previsions/paris-l-hopital-71150\">Paris-l'Hôpital (71)</a></li></ul></body></html>");
		Job.page("www.meteofrance.com", "/previsions/paris-75000", "<html><body><nav>menu</nav><h1>Paris</h1>"
				+ "<p>Aujourd'hui : ensoleillé, 18°</p><p>Demain : averses, 14°</p></body></html>");
		String france = run(Channel.METEOFRANCE.getCode(), "paris");
		assertContainsAll(france, "2 Résultats", "1 Paris (75)", "http://www.meteofrance.com/previsions/paris-75000", "Paris-l'Hôpital (71)");
		assertTrue(Job.requests().contains("POST http://www.meteofrance.com/recherche/resultats"));
		assertContainsAll(run(Channel.METEOMONDE.getCode(), "londres"), "Météo du monde", "1 Paris (75)");

		String forecast = run(Channel.METEOFRANCE.getCode(), "http://www.meteofrance.com/previsions/paris-75000");
		assertContainsAll(forecast, "Paris\nAujourd'hui : ensoleillé, 18°\nDemain : averses, 14°");
		assertFalse(forecast.contains("menu"));
		assertTrue(Job.requests().contains("GET http://www.meteofrance.com/previsions/paris-75000"));
	}

	// ---- horoscope ----------------------------------------------------------------------------

	@Test
	void horoscopeOfASignAndTheListOfSigns() {
		Job.page("www.elle.fr", "/Astro/Horoscope/Quotidien/Taureau", "<html><body><header>menu</header><article>"
				+ "<h1>Horoscope du Taureau</h1><p>Amour : une rencontre.</p><p>Travail : patience.</p></article><footer>pied</footer></body></html>");
		Job.page("www.elle.fr", "/Astro/Horoscope-chinois/Rat", "<html><body><article><h1>Horoscope chinois du Rat</h1>"
				+ "<p>Une année faste.</p></article></body></html>");
		String taurus = run(Channel.HOROSCOPE.getCode(), "1");
		assertContainsAll(taurus, "Horoscope du Taureau\nAmour : une rencontre.\nTravail : patience.");
		assertFalse(taurus.contains("menu") || taurus.contains("pied"));
		assertContainsAll(run(Channel.HOROSCOPECHINOIS.getCode(), "0"), "Horoscope chinois du Rat", "Une année faste.");
		// no sign, or one past the last: the twelve signs to choose from
		assertContainsAll(run(Channel.HOROSCOPE.getCode()), "12 pages", "Bélier\n" + Channel.HOROSCOPE.getCode() + "$$$$0", "Poissons");
		assertContainsAll(run(Channel.HOROSCOPECHINOIS.getCode(), "12"), "12 pages", "Cochon\n" + Channel.HOROSCOPECHINOIS.getCode() + "$$$$11");
	}
}
