package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static localisateur.Job.assertContainsAll;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import localisateur.Job;

/**
 * Transport jobs run through localisateur.Main: city networks (GTFS files of
 * /home/localisateur/protect/gtfs and real-time services), transport near a position, RATP pages,
 * other operators, itineraries, trains, carpool, addresses and the guidance of the mobile
 * application. The shipped synthetic networks have the lines 1 (Gare Centrale - Mairie - Hopital)
 * and C2 (Gare Centrale - Stade); the Nantes stops are at 47.2184,-1.5536.
 */
class TransportJobsTest {

	private static final Path GTFS = Paths.get("/home/localisateur/protect/gtfs");

	/** Stop times late in the day, so they are still to come when the test runs. */
	private static final String LATE_STOP_TIMES = "trip_id,arrival_time,departure_time,stop_id,stop_sequence\n"
			+ "T2A,23:56:00,23:56:00,S1,1\nT1R,23:57:00,23:57:00,S1,3\n"
			+ "T1A,23:58:00,23:58:00,S1,1\nT1B,23:59:00,23:59:00,S1,1\nT1A,23:59:30,23:59:30,S2,2\n";

	@BeforeEach
	void reset() {
		Job.reset();
	}

	private static String run(String... args) {
		return Job.run("a", args).replace('\r', '\n');
	}

	/** Runs the body with files written into gtfs/slug, then puts the former files back. */
	private static void withGtfs(String slug, Map<String, String> files, Runnable body) {
		Map<Path, byte[]> former = new LinkedHashMap<>();
		try {
			for (Map.Entry<String, String> f : files.entrySet()) {
				Path p = GTFS.resolve(slug).resolve(f.getKey());
				former.put(p, Files.exists(p) ? Files.readAllBytes(p) : null);
				Files.write(p, f.getValue().getBytes(StandardCharsets.UTF_8));
			}
			body.run();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			former.forEach((p, bytes) -> {
				try {
					if (bytes == null) {
						Files.deleteIfExists(p);
					} else {
						Files.write(p, bytes);
					}
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	// ---------------------------------------------------------------- city networks

	@Test
	void cityNetworkSearchesLinesListsStationsAndGivesDepartures() {
		assumeTrue(LocalTime.now().isBefore(LocalTime.of(23, 55)));
		withGtfs("tours", Map.of("stop_times.txt", LATE_STOP_TIMES), () -> {
			assertContainsAll(run("9560"), "Tours, horaires temps théorique", "2 lignes",
					"1, Bus Gare Centrale - Hopital\n9560$$$$1!!0", "C2, Tram Gare Centrale - Stade\n9560$$$$C2!!0");
			assertContainsAll(run("9560", "gare"), "1 station\n", "Gare Centrale\n9560$$$$n!!Gare Centrale");
			assertContainsAll(run("9560", "1!!0"), "Ligne 1, 3 stations", "Afficher le sens inverse\n9560$$$$1!!1\n"
					+ "Gare Centrale\n9560$$$$1!!0!!S1!!0uGare+Centrale\nMairie\n9560$$$$1!!0!!S2!!0uMairie\n"
					+ "Hopital\n9560$$$$1!!0!!S3!!0uHopital");
			assertContainsAll(run("9560", "1!!0!!S1!!0uGare+Centrale"), "GARE CENTRALE, ligne 1 prochains passages",
					"Direction Hopital, 23h 58, 23h 59\n");
			assertContainsAll(run("9560", "1!!0!!S1!!0uGare+Centrale!!1!!1!!S1"), "Direction Hopital, 23h 58, 23h 59\n",
					"Direction Gare Centrale, 23h 57\n");
			assertContainsAll(run("9560", "n!!Gare+Centrale"), "Gare Centrale, prochains passages",
					"Ligne C2\nDirection Stade, 23h 56\n",
					"Ligne 1\nDirection Gare Centrale, 23h 57\nDirection Hopital, 23h 58\n");
		});
	}

	@Test
	void departuresFollowTheNetworkRules() {
		assumeTrue(LocalTime.now().isAfter(LocalTime.of(0, 5)) && LocalTime.now().isBefore(LocalTime.of(23, 55)));
		// Quimper names directions after the line's long name (useHeadsign off), "C-VILLE" read "Centre ville"
		withGtfs("quimper", Map.of("stop_times.txt", LATE_STOP_TIMES,
				"routes.txt", "route_id,route_short_name,route_long_name,route_type\n1,1,C-VILLE - Hopital,3\n2,C2,Gare Centrale - Stade,0\n"), () -> {
			assertContainsAll(run("9552", "1!!0!!S1!!0uGare+Centrale"), "Direction Hopital, 23h 58, 23h 59\n");
			assertContainsAll(run("9552", "1!!1!!S1!!0uGare+Centrale"), "Direction Centre ville, 23h 57\n");
			// the next passages at a stop name their direction the same way
			assertContainsAll(run("9552", "n!!Gare+Centrale"), "Ligne 1\nDirection Centre ville, 23h 57\nDirection Hopital, 23h 58\n");
		});
		// once the last departure has gone, the page says so
		withGtfs("tours", Map.of("stop_times.txt", "trip_id,arrival_time,departure_time,stop_id,stop_sequence\n"
				+ "T1A,00:01:00,00:01:00,S1,1\nT1B,00:02:00,00:02:00,S1,1\n"), () -> {
			assertContainsAll(run("9560", "1!!0!!S1!!0uGare+Centrale"), "Plus de service depuis 00h 02\n");
		});
		// without a file for direction 1 the stations of direction 0 are listed backwards
		assertContainsAll(run("9560", "1!!1"), "Afficher le sens inverse\n9560$$$$1!!0\nHopital\n9560$$$$1!!1!!S3!!0uHopital\n"
				+ "Mairie\n9560$$$$1!!1!!S2!!0uMairie\nGare Centrale\n9560$$$$1!!1!!S1!!0uGare+Centrale");
		// the mobile application sends a link value back encoded, as one value
		String mobile = Job.run("m", "9560", "1!!0").replace("\r", "");
		assertContainsAll(mobile, "<title>Ligne 1, 3 stations</title>", "9560/0u1$21$210$21$21S2$21$210uMairie</url><desc>Mairie</desc>");
		assertContainsAll(Job.run("m", "9560", "0u1$21$211").replace("\r", ""), "<title>Ligne 1, 3 stations</title>", "<desc>Hopital</desc>");
		// a word that matches no line and no stop lists every line
		assertContainsAll(run("9560", "zzz"), "2 lignes", "C2, Tram Gare Centrale - Stade");
		// a line typed in capitals is found as well
		assertContainsAll(run("9560", "C2"), "1 ligne\n", "C2, Tram Gare Centrale - Stade");
	}

	@Test
	void realTimeNetworksAskTheirOperator() {
		Job.page("open.tan.fr", "/ewp/tempsattente.json/S1", "[{\"sens\":1,\"terminus\":\"Hopital\",\"temps\":\"2 mn\","
				+ "\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"1\"}},{\"sens\":1,\"terminus\":\"Hopital\",\"temps\":\"9 mn\","
				+ "\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"1\"}}]");
		String nantes = run("9548", "1!!0!!S1!!0uGare+Centrale");
		assertContainsAll(nantes, "Nantes, horaires temps réel", "Gare Centrale, ligne 1 prochain passage, temps réel",
				"Ligne 1\nDestination Hopital, 2 min.\nle suivant 9 min.");

		Job.page("download.data.grandlyon.com", "/ws/rdata/tcl_sytral.tclpassagearret/all.json?field=id&value=S1",
				"{\"fields\":[\"direction\"],\"values\":[{\"direction\":\"Hopital\",\"ligne\":\"1A\",\"delaipassage\":\"3 min\"},"
						+ "{\"direction\":\"Hopital\",\"ligne\":\"1A\",\"delaipassage\":\"12 min\"}]}");
		assertContainsAll(run("9544", "n!!Gare+Centrale"), "Ligne 1\nDestination Hopital, 3 min\nle suivant 12 min");

		String metro = "https://schedules-api.example/v3/schedules/metros/1/gare+centrale/";
		Job.pageAt(metro + "A", "{\"result\":{\"schedules\":[{\"message\":\"2 mn\",\"destination\":\"Hopital\"},{\"message\":\"6 mn\",\"destination\":\"Hopital\"}]}}");
		Job.pageAt(metro + "R", "{\"result\":{\"schedules\":[{\"message\":\"3 mn\",\"destination\":\"Gare Centrale\"},{\"message\":\"Train terminus\",\"destination\":\"Gare Centrale\"}]}}");
		Job.page("api.transilien.com", "/gare/87000001/depart/", "<passages><train><date mode=\"R\">12/12/2026 10:05</date>"
				+ "<miss>ROPO</miss><term>87000004</term></train><train><date mode=\"R\">12/12/2026 10:20</date><miss>ROPO</miss>"
				+ "<term>87000004</term></train></passages>");
		String ratp = run("9553", "n!!Gare+Centrale");
		// line 1 is a metro (both directions asked; "Train terminus" drops the second), C2 a Transilien line
		assertContainsAll(ratp, "Metro 1\nDestination Hopital, 2 min.\nle suivant 6 min.\n",
				"10:05, ROPO, direction Stade\n10:20, ROPO, direction Stade");
		assertFalse(ratp.contains("3 min."));

		String day = LocalDate.now().toString();
		String tisseo = "/v1/stops_schedules.json?stopsList=S1&timetableByArea=1&key=cle-tisseo-factice";
		String tisseoBody = "{\"departures\":{\"stopAreas\":[{\"name\":\"Gare Centrale\",\"schedules\":[{\"destination\":{\"name\":\"Hopital\"},"
						+ "\"journeys\":[{\"dateTime\":\"" + day + " 10:50:00\"},{\"dateTime\":\"" + day + " 11:05:00\"}],\"line\":{\"shortName\":\"1\"}},"
						+ "{\"name\":\"Gare Centrale\",\"destination\":{\"name\":\"Stade\"},\"journeys\":[{\"dateTime\":\"" + day + " 10:52:00\"},"
						+ "{\"dateTime\":\"" + day + " 11:10:00\"}],\"line\":{\"shortName\":\"C2\"}}]}]}}";
		Job.page("api.tisseo.fr", tisseo.replace("S1", "S1,S1"), tisseoBody);
		assertContainsAll(run("9559", "n!!Gare+Centrale"), "Destination Hopital, 10:50\nle suivant 11:05\nDestination Stade, 10:52\nle suivant 11:10");
		// the departures of one line at a stop: the line is told apart by its short name
		Job.page("api.tisseo.fr", tisseo, tisseoBody);
		assertContainsAll(run("9559", "1!!0!!S1!!0uGare+Centrale"), "Ligne 1\nDestination Hopital, 10:50\nle suivant 11:05");
	}

	@Test
	void networkTreeOpensTheChosenNetwork() {
		// the service tree lists the networks of the tree
		assertContainsAll(run("gui"), "|P. Passages en temps réel|9527#2 réseau", "|Aix|Angers, réseau Irigo#0|");
		// the option is also the first value: the Angers page searches the lines starting with "1"
		assertContainsAll(run("9527", "1"), "Angers, horaires temps théorique", "1 ligne\n", "1, Bus Gare Centrale - Hopital");
	}

	// ---------------------------------------------------------------- transport near a position

	@Test
	void transportNearAPosition() {
		String menu = run("9506", "47.2184,-1.5536");
		assertContainsAll(menu, "Sélectionnez un service à proximité", "Horaires des transports à proximité\n9508$$$$47.2184!!-1.5536",
				"Horaires à l'arrêt\n9509$$$$47.2184!!-1.5536", "Arrêts à proximité\n9510$$$$47.2184!!-1.5536",
				"Lieux à proximité\n9507$$$$47.2184!!-1.5536");

		// stops near the position, nearest first, from the geofinder files
		String stops = run("9509", "47.2184!!-1.5536");
		assertContainsAll(stops, "Horaires à l'arrêt nantes", "Gare Centrale ligne 1, A 0 mètres", "Stade ligne C2, A 377 mètres",
				"Mairie ligne 1, A 555 mètres");
		assertTrue(stops.indexOf("Stade ligne C2") < stops.indexOf("Mairie ligne 1"));

		// departures at the nearest stop: Nantes asks its real-time service
		Job.page("open.tan.fr", "/ewp/tempsattente.json/S1", "[{\"terminus\":\"Hopital\",\"temps\":\"4 mn\",\"tempsReel\":\"true\","
				+ "\"ligne\":{\"numLigne\":\"1\"}},{\"terminus\":\"Stade\",\"temps\":\"5 mn\",\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"C2\"}}]");
		assertContainsAll(run("9508d", "0unantes$21$21$21$21$21$21Gare+Centrale$21$2147.2184$21$21-1.5536"),
				"Horaires des transports à proximité nantes, horaires temps réel",
				"Ligne 1\nDestination Hopital, 4 min.\nLigne C2\nDestination Stade, 5 min.");

		// stations and the walk to one of them
		String stations = run("9510", "47.2184!!-1.5536");
		assertContainsAll(stations, "Bus Gare Centrale ligne 1, A 0 mètres", "Tram Stade ligne C2, A 377 mètres", "Bus Hopital ligne 1, A 1111 mètres");
		String stade = stations.substring(stations.indexOf("Tram Stade"));
		String value = stade.substring(stade.indexOf("$$$$") + 4, stade.indexOf('\n', stade.indexOf("$$$$")));
		Job.page("maps.googleapis.com", "/maps/api/directions/json?language=fr&sensor=false&origin=47.2184,-1.5536&destination=47.2184,-1.5586"
				+ "&key=cle-google-factice&mode=walking", "{\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"0,4 km\"},\"duration\":"
				+ "{\"text\":\"5 minutes\"},\"start_address\":\"1 Rue de la Gare, Nantes\",\"end_address\":\"2 Allee du Stade, Nantes\","
				+ "\"steps\":[{\"distance\":{\"text\":\"200 m\"},\"html_instructions\":\"Prendre la direction ouest\"},"
				+ "{\"distance\":{\"text\":\"180 m\"},\"html_instructions\":\"Tourner a gauche\"}]}]}],\"status\":\"OK\"}");
		assertContainsAll(run("9510d", value), "mode piéton", "Départ, 1 Rue de la Gare, Nantes", "Environ 0,4 km, 5 minutes",
				"1 Prendre la direction ouest, 200 m", "2 Tourner a gauche, 180 m");

		// places of a kind near the position, nearest first
		assertContainsAll(run("9507", "47.2184!!-1.5536"), "Pharmacie\n9507d$$$$1,47.2184,-1.5536", "Boulangerie\n9507d$$$$3,47.2184,-1.5536");
		Job.page("maps.googleapis.com", "/maps/api/place/nearbysearch/json?location=47.2184,-1.5536&key=cle-google-factice&language=fr"
				+ "&type=pharmacy&&radius=1000", "{\"results\":[{\"geometry\":{\"location\":{\"lat\":47.2284,\"lng\":-1.5536}},"
				+ "\"name\":\"Pharmacie du Nord\",\"vicinity\":\"3 rue Haute\"},{\"geometry\":{\"location\":{\"lat\":47.2194,\"lng\":-1.5536}},"
				+ "\"name\":\"Pharmacie de la Gare\",\"vicinity\":\"1 place de la Gare\"}]}");
		String places = run("9507d", "1,47.2184,-1.5536");
		assertContainsAll(places, "Vous y rendre, parcours en mode piéton", "111m, Pharmacie de la Gare, 1 place de la Gare",
				"1111m, Pharmacie du Nord, 3 rue Haute");
		assertTrue(places.indexOf("Pharmacie de la Gare") < places.indexOf("Pharmacie du Nord"));
	}

	@Test
	void proximityMenuLocatesATypedAddress() {
		Job.page("api-adresse.data.gouv.fr", "/search/index.html?q=place+royale+nantes", "{\"features\":[{\"geometry\":"
				+ "{\"type\":\"Point\",\"coordinates\":[-1.5586,47.2150]},\"properties\":{\"label\":\"Place Royale 44000 Nantes\"}}]}");
		assertContainsAll(run("9506", "place royale nantes"), "Horaires à l'arrêt\n9509$$$$47.2150!!-1.5586");
		assertContainsAll(run("9506", "nulle part"), "Addresse incorrecte !");
		// a number alone is no position
		assertContainsAll(run("9506", "44000"), "Addresse incorrecte !");
	}

	// ---------------------------------------------------------------- Paris RATP pages

	@Test
	void ratpBusAndRerPages() {
		Job.page("services.ratp.fr", "/horaires/fr/ratp/bus", "<div><img alt=\"Ligne 61\"><span>Gare d'Austerlitz / Porte de Bagnolet</span>"
				+ "<select name=\"station\"><option value=\"jussieu\">Jussieu</option><option value=gambetta>Gambetta</option></select></div>");
		assertContainsAll(run("9502", "61"), "Ligne 61 Gare d'Austerlitz - Porte de Bagnolet", "Jussieu\n9502d$$$$B61/jussieu/",
				"Gambetta\n9502d$$$$B61/gambetta/");

		Job.reset();
		String next = "/horaires/fr/ratp/bus/prochains_passages/PP/B61/jussieu/";
		Job.page("services.ratp.fr", next + "A", "<html><div class=\"line_details\"><table><tr><td><span>Jussieu</span>"
				+ "<span>Direction : Porte de Bagnolet</span></td></tr><tr><td>Porte de Bagnolet</td><td>3 mn</td></tr></table>");
		Job.page("services.ratp.fr", next + "R", "<html><div class=\"line_details\"><table><tr><td><span>Jussieu</span>"
				+ "<span>Direction : Gare d'Austerlitz</span></td></tr><tr><td>Gare d'Austerlitz</td><td>14 mn</td></tr></table>");
		String bus = run("9502d", "B61/jussieu/");
		// both directions are shown; the favourite entry keeps "stop, direction" of the last page read
		assertContainsAll(bus, "#f|9502d|Jussieu, Gare d'Austerlitz|B61/jussieu/", "Porte de Bagnolet 3 mn", "Gare d'Austerlitz 14 mn");

		Job.page("services.ratp.fr", "/horaires/fr/ratp/rer/choix-arret-direction/RA", "<div><img alt=\"Ligne A\"><span>Saint-Germain-en-Laye"
				+ " / Cergy</span><span>Boissy-Saint-Léger</span><select><option value=\"chatelet les halles\">Châtelet les Halles</option>"
				+ "<option value=\"nation\">Nation</option></select></div>");
		assertContainsAll(run("9502", "a"), "Ligne A Saint-Germain-en-Laye - Cergy - Boissy-Saint-Léger",
				"Châtelet les Halles\n9505$$$$RA/chatelet+les+halles/", "Nation\n9505$$$$RA/nation/");
		Job.page("services.ratp.fr", "/horaires/fr/ratp/rer/prochains_passages/RA/nation/A", "<html><div class=\"line_details\"><table>"
				+ "<tr><td class=\"terminus\">Boissy-Saint-Léger</td><td>4 mn</td></tr></table>");
		Job.page("services.ratp.fr", "/horaires/fr/ratp/rer/prochains_passages/RA/nation/R", "<html><div class=\"line_details\"><table>"
				+ "<tr><td class=\"terminus\">Saint-Germain-en-Laye</td><td>6 mn</td></tr></table>");
		assertContainsAll(run("9505", "RA/nation/"), "RER RATP, prochains trains", "Terminus Boissy-Saint-Léger 4 mn", "Terminus Saint-Germain-en-Laye 6 mn");

		// real-time page: the service url is hidden in the program, both directions are asked
		String url = new UrlCodec().decodeText("0xE11F315F745D6486EA1B260C7384B9D7A71B26447395AA84E01D264C6298A985EF1DEC553442B8CAE10021546D88B886EB10300E2654648CBBCAE212");
		Job.pageAt(url.replace("%1", "61").replace("%2", "jussieu").replace("%3", "A"), "{\"message\":\"1 mn\",\"destination\":\"Porte de Bagnolet\"}");
		Job.pageAt(url.replace("%1", "61").replace("%2", "jussieu").replace("%3", "R"), "{\"message\":\"12 mn\",\"destination\":\"Gare d'Austerlitz\"}");
		assertContainsAll(run("8750", "61!!jussieu!!A"), "Bus 61, 1 minute, Porte de Bagnolet, 12 minutes, Gare d'Austerlitz");
	}

	// ---------------------------------------------------------------- other operators

	@Test
	void keolisAndRtmStops() {
		Job.page("timeo3.keolis.com", "/relais/147.php?xml=1&ligne=11", "<xmldata><al><arret><code>1001</code><nom>Gare SNCF</nom></arret>"
				+ "<ligne><code>11</code></ligne><refs>270345</refs></al><al><arret><code>1002</code><nom>Place d'Armes</nom></arret>"
				+ "<ligne><code>11</code></ligne><refs>270346</refs></al></xmldata>");
		assertContainsAll(run("9525", "#147.php?xml=1&ligne=11"), "2 arrêts trouvés", "1 Gare SNCF\n9526$$$$147.php?xml=3&refs=270345&ran=1",
				"2 Place d'Armes\n9526$$$$147.php?xml=3&refs=270346&ran=1");
		Job.page("timeo3.keolis.com", "/relais/147.php?xml=3&refs=270345&ran=1", "<xmldata><arret>Gare SNCF</arret><ligne_nom>Ligne 11"
				+ "</ligne_nom><duree>4 minutes</duree><destination>Hopital</destination><duree>17 minutes</duree><destination>Campus</destination></xmldata>");
		assertContainsAll(run("9526", "147.php?xml=3&refs=270345&ran=1"), "Gare SNCF Ligne 11\n4 minutes en direction de Hopital\n"
				+ "17 minutes en direction de Campus");

		Job.page("www.rtm.fr", "/horaires/castellane", "<html><h1>Horaires <strong>M1</strong> <strong>Castellane</strong></h1><table>"
				+ "<tr><td>La Rose</td><td>Quai 1</td><td> 3 min</td></tr><tr><td>La Rose</td><td>Quai 1</td><td> 9 min</td></tr></table>");
		assertContainsAll(run("9503d", "#/horaires/castellane"), "#f|9503|Castellane,  3 min|/horaires/castellane", "Marseille, RTM, arrêt",
				"Castellane La Rose Quai 1 3 min La Rose Quai 1 9 min");
	}

	// ---------------------------------------------------------------- itineraries

	@Test
	void itineraryByGoogleInEachModeAndByMetroConnexion() {
		String google = "/maps/api/directions/json?language=fr&sensor=false&origin=Nantes&destination=Rennes&";
		String steps = "\"start_address\":\"Nantes, France\",\"end_address\":\"Rennes, France\",\"steps\":[{\"distance\":{\"text\":\"108 km\"},"
				+ "\"html_instructions\":\"Bus vers Rennes\",\"transit_details\":{\"departure_time\":{\"text\":\"08:10\"},\"departure_stop\":"
				+ "{\"name\":\"Gare routiere\"},\"arrival_time\":{\"text\":\"09:50\"},\"arrival_stop\":{\"name\":\"Colombier\"},\"line\":"
				+ "{\"short_name\":\"X1\",\"vehicle\":{\"type\":\"BUS\"}}}},{\"distance\":{\"text\":\"2 km\"},\"html_instructions\":\"Marcher\"}]";
		Job.page("maps.googleapis.com", google + "mode=transit&key=cle-google-factice&transit_mode=bus", "{\"routes\":[{\"legs\":[{\"distance\":"
				+ "{\"text\":\"110 km\"},\"duration\":{\"text\":\"1 heure 40\"}," + steps + "}]}],\"status\":\"OK\"}");
		assertContainsAll(run("gmi", "Nantes!!Rennes!!3"), "Itinéraire, en bus", "Départ, Nantes, France", "Arrivée, Rennes, France",
				"Environ 110 km, 1 heure 40", "1 Bus vers Rennes, 108 km BUS X1\n08:10 Gare routiere\n09:50 Colombier\n2 Marcher, 2 km");
		Job.page("maps.googleapis.com", google + "key=cle-google-factice&mode=driving", "{\"routes\":[{\"legs\":[{\"distance\":"
				+ "{\"text\":\"107 km\"},\"duration\":{\"text\":\"1 heure 10\"},\"start_address\":\"Nantes, France\",\"end_address\":"
				+ "\"Rennes, France\",\"steps\":[{\"distance\":{\"text\":\"107 km\"},\"html_instructions\":\"Prendre N137\"}]}]}]}");
		assertContainsAll(run("gmi", "Nantes!!Rennes!!1"), "Itinéraire, mode voiture", "Environ 107 km, 1 heure 10", "1 Prendre N137, 107 km");
		// a mode the service does not offer
		Job.page("maps.googleapis.com", google + "mode=transit&key=cle-google-factice&transit_mode=tram", "{\"available_travel_modes\":[\"DRIVING\"]}");
		assertContainsAll(run("gmi", "Nantes!!Rennes!!5"), "Ce mode de transport n'est pas disponible");

		Job.page("www.metro-connexion.org", "/index.php?ville=paris", "<html><div id=\"main\"><h1>Itinéraire</h1><h2>De Nation à Opéra</h2>"
				+ "<p>Durée : 18 minutes</p><p><span>Correspondance à Châtelet</span></p><p>Ligne 1 direction La Défense ## <a href=\"ligne/1\">"
				+ "ligne 1</a></p><p>Ligne 7 direction La Courneuve ## <a href=\"ligne/7\">ligne 7</a></p></div><div id=\"footer\">pied</div>");
		String metro = run("9523", "Nation!!Opera");
		assertContainsAll(metro, "De Nation à Opéra", "Durée : 18 minutes", "Ligne 1 direction La Défense", "Ligne 7 direction La Courneuve",
				"Pour la description des changements, pressez Ctrl+Entrer");
		assertTrue(metro.replace("\n", "").contains("#dl {9523d ligne/7!!Nation!!Opera}"), metro);
		assertFalse(metro.contains("Correspondance à Châtelet"));
		// the description of a change, with the way back to the journey
		Job.page("www.metro-guide.example", "/ligne/7", "<html><div id=\"main\"><h1>Ligne 7 direction La Courneuve</h1>## <p>Monter en tête"
				+ "</p><br>Descendre à Opéra<h2>Options</h2>fin</html>");
		String change = run("9523d", "ligne/7!!Nation!!Opera");
		assertContainsAll(change, "Ligne 7 direction La Courneuve", "Monter en tête\nDescendre à Opéra");
		assertTrue(change.replace("\n", "").contains("###up {9523 Nation!!Opera}Pour revenir au"), change);
		assertFalse(change.contains("fin"));
	}

	// ---------------------------------------------------------------- trains

	@Test
	void trainJourneysBetweenTwoStations() {
		Job.page("api.sncf.com", "/v1/coverage/sncf/places?q=Nantes", "{\"places\":[{\"name\":\"Nantes (44000)\",\"insee\":\"44109\"},"
				+ "{\"name\":\"Nantes Gare\",\"insee\":\"44110\"}]}");
		assertContainsAll(run("9520", "Nantes"), "44109 Nantes (44000)\n44110 Nantes Gare");

		// the journey service url is hidden in the program; origin and destination given as codes skip the station search
		String template = new UrlCodec().decodeText("0x6997B9D7FCD5EC0E6C88BE85FC0920453B63A6D7E2C9304D648963CAE808EC553242A8C6FF003F40688864DAE70E230E6B82BAD9E70036523089B7C6E6D82E436E8CA391EF1DF75A31906BDBE8D82E436E8CA391EF1DF75A32906BCBEA1F22536A80AA94F4DD3A337C56B28DE6042B3E6F8594C1E8103F4D669CB894BEC12A486F72A3C9D81F3F406F96ABCCFB1EFA1F");
		// the typed day and month are asked for in the year they come next
		LocalDate day = LocalDate.now().plusDays(3);
		String ddmm = String.format("%02d%02d", day.getDayOfMonth(), day.getMonthValue());
		Job.pageAt(MessageFormat.format(template, "87000001", "87000004", day.toString().replace("-", ""), "080000"), "{\"journeys\":[{\"fare\":{\"found\":true},"
				+ "\"nb_transfers\":0,\"durations\":{\"total\":5400},\"sections\":[{\"arrival_date_time\":\"20201215T081000\","
				+ "\"arrival_date_time\":\"20201215T094000\",\"from\":{\"name\":\"Nantes\"},\"display_informations\":{\"headsign\":\"8801\"},"
				+ "\"to\":{\"name\":\"Rennes\"}}]},{\"fare\":{\"found\":true},\"nb_transfers\":2,\"durations\":{\"total\":8100},"
				+ "\"sections\":[{\"arrival_date_time\":\"20201215T091500\",\"arrival_date_time\":\"20201215T113000\",\"from\":{\"name\":"
				+ "\"Nantes\"},\"headsign\":\"8803\",\"headsign\":\"8805\",\"headsign\":\"8807\",\"to\":{\"name\":\"Rennes\"}}]}]}");
		String journeys = run("9519", "87000001!!87000004!!" + ddmm + "!!08");
		assertContainsAll(journeys, "2 Résultats, navigation en fin de liste", "09h40 Nantes 08h10 Rennes direct. 1h30\n9519d$$$$0x",
				"11h30 Nantes 09h15 Rennes. 2 correspondances. 2h15\n9519d$$$$0x", "Inverser le trajet\n9519$$$$0x");
		// oui.sncf schedules: the form is posted, then the result page read; links reverse or shift the trip
		Job.page("www.oui.sncf", "/vsc/schedule/searchOutwards?hid=Z3R", "<html><h2 class=\"complex-title\">Horaires Nantes - Rennes</h2>"
				+ "<div>## Durée 1h30<p class=\"out\">De Nantes 08h10</p><p class=\"out\">A Rennes 09h40</p></div><div>## Durée 1h25"
				+ "<p class=\"out\">De Nantes 10h10</p><p class=\"out\">A Rennes 11h35</p></div>Nouvelle recherche horaires</html>");
		assertContainsAll(run("9521d", "Nantes!!Rennes!!1512!!08"), "2 Résultats", "Trajet 1. Durée 1h30 De Nantes 08h10 A Rennes 09h40\n",
				"Trajet 2. Durée 1h25 De Nantes 10h10 A Rennes 11h35\n", "Inverser le trajet\n9522$$$$Rennes!!Nantes!!1512!!08",
				"Partir plus tard\n9522$$$$Nantes!!Rennes!!1512!!14");
		assertTrue(Job.requests().contains("POST https://www.oui.sncf/vsc/schedule/searchOutwards?hid=Z3R"), Job.requests().toString());
		// the reverse link reaches the same page again
		String reverse = run("9522", "Rennes!!Nantes!!1512!!08");
		assertContainsAll(reverse, "Trajet 2. Durée 1h25", "Inverser le trajet\n9522$$$$Nantes!!Rennes!!1512!!08");
		// the page's own console lines (the fetched html) are not part of the result
		assertFalse(reverse.contains("complex-title"), reverse);
		// a date that is not "ddmm" is refused with the page's own message
		assertContainsAll(run("9519", "87000001!!87000004!!15!!08"), "Heure attendue sur 4 chiffres");
	}

	// ---------------------------------------------------------------- carpool

	@Test
	void carpoolTripsForADate() {
		LocalDate day = LocalDate.now().plusDays(3);
		String ddmm = String.format("%02d%02d", day.getDayOfMonth(), day.getMonthValue());
		DepartureDate date = new DepartureDate(ddmm);
		String iso = date.year + "-" + date.month + "-" + date.day;
		Job.page("public-api.blablacar.com", "/api/v2/trips?fn=Nantes&tn=Rennes&locale=fr_FR&_format=json&cur=EUR&db=" + iso + "&de=" + iso
				+ "&hb=08&he=24&limit=50&key=cle-blablacar-factice", "{\"trips\":[{\"departure_date\":\"08:30\",\"permanent_id\":\"111-aaa\","
				+ "\"price_with_commission\":{\"value\":9.5,\"currency\":\"EUR\"},\"departure_place\":{\"city_name\":\"Nantes\"},"
				+ "\"arrival_place\":{\"city_name\":\"Rennes\"}},{\"departure_date\":\"17:00\",\"permanent_id\":\"222-bbb\","
				+ "\"price_with_commission\":{\"value\":11,\"currency\":\"EUR\"},\"departure_place\":{\"city_name\":\"Nantes\"},"
				+ "\"arrival_place\":{\"city_name\":\"Rennes\"}}]}");
		String trips = run("9518", "Nantes!!Rennes!!" + ddmm + "!!08");
		assertContainsAll(trips, "2 Résultats", "1 08:30 Nantes Rennes, 9.5 EUR\n9703d$$v$$https://www.blablacar.fr/trip/carpooling/111-aaa",
				"2 17:00 Nantes Rennes, 11.0 EUR\n9703d$$v$$https://www.blablacar.fr/trip/carpooling/222-bbb");
	}

	// ---------------------------------------------------------------- addresses and positions

	@Test
	void addressesCommunesAndStreets() {
		Job.page("api-adresse.data.gouv.fr", "/reverse/index.html?lat=47.2184&lng=-1.5536", "{\"features\":[{\"properties\":"
				+ "{\"name\":\"3 Rue Crebillon\",\"postcode\":\"44000\",\"city\":\"Nantes\"}}]}");
		assertContainsAll(run("9514", "47.2184,-1.5536"), "3 Rue Crebillon, Nantes");

		Job.page("maps.googleapis.com", "/maps/api/geocode/json?key=cle-google-factice&language=fr&latlng=47.2184,-1.5536",
				"{\"results\":[{\"formatted_address\":\"3 Rue Crébillon, 44000 Nantes, France\"},{\"formatted_address\":\"Nantes\"}]}");
		assertContainsAll(run("9516", "47.2184,-1.5536!!1"), "<p>3 Rue Crébillon, 44000 Nantes, France</p>",
				"/ilocalisateur/rest/service/9508.47.2184,-1.5536");
		// an empty value uses the position stored for this client
		assertContainsAll(run("9516", "#"), "<p>3 Rue Crébillon, 44000 Nantes, France</p>");

		Job.page("geo.api.gouv.fr", "/communes?nom=Nantes", "[{\"nom\":\"Saint-Herblain\",\"code\":\"44162\",\"codeDepartement\":\"44\","
				+ "\"codeRegion\":\"52\",\"codesPostaux\":[\"44800\"],\"population\":46603},{\"nom\":\"Nantes\",\"code\":\"44109\","
				+ "\"codeDepartement\":\"44\",\"codeRegion\":\"52\",\"codesPostaux\":[\"44000\",\"44100\"],\"population\": 320732}]");
		assertContainsAll(run("9704", "Nantes"), "2 Résultats, Sélectionnez une commune", "Saint-Herblain 44800\n9704d$$$$nom=Nantes,0",
				"Nantes 44000\n9704d$$$$nom=Nantes,1");
		assertContainsAll(run("9704d", "nom=Nantes,1"), "Nom : Nantes", "Code INSEE : 44109", "Code postal : 44000", "Population : 320732");


		Job.page("www.v2asp.paris.fr", "/v2/nomenclature_voies/Voieactu/index.nom.htm", "<ul><li><a href=\"8252.htm\">Rivoli (rue de)</a></li>"
				+ "<li><a href=\"8253.htm\">Rivoli (passage)</a></li><li><a href=\"9001.htm\">Royale (rue)</a></li></ul>");
		assertContainsAll(run("9524", "rivoli"), "2 Résultats", "1 Rivoli (rue de)\n9524d$$$$8252.htm", "2 Rivoli (passage)\n9524d$$$$8253.htm");
		Job.page("www.v2asp.paris.fr", "/commun/v2asp/v2/nomenclature_voies/Voieactu/8252.htm", "<html><table><tr><td><b>Code</b> 8252</td></tr>"
				+ "<tr><td>Rue de Rivoli</td></tr><tr><td>Orig. du nom. Victoire de Rivoli.</td></tr><tr><td>Faire une autre recherche</td></tr></table>");
		String street = run("9524d", "8252.htm");
		assertContainsAll(street, "Rue de Rivoli", "Origine du nom.Victoire de Rivoli.");
		assertFalse(street.contains("Faire une autre recherche"));
	}

	// ---------------------------------------------------------------- guidance of the mobile application

	@Test
	void guidanceMenuWhereAmIAndAnnouncements() throws IOException {
		Files.deleteIfExists(Paths.get("/home/localisateur/protect/gps/127.0.0.1.txt"));
		assertContainsAll(run("9511", "47.2184!!-1.5536"), "Sélectionnez un service", "Toutes les annonces\n9513$$$$47.2184!!-1.5536",
				"Où suis-je\n9512$$$$47.2184!!-1.5536");
		Job.page("api-adresse.data.gouv.fr", "/reverse/index.html?lat=47.2184&lng=-1.5536", "{\"features\":[{\"properties\":"
				+ "{\"name\":\"3 Rue Crebillon\",\"postcode\":\"44000\",\"city\":\"Nantes\"}}]}");
		assertContainsAll(Job.run("m", "9512", "47.2184!!-1.5536").replace("\r", ""), "<view>text</view>", "<text>3 Rue Crebillon, Nantes, 44000, Où suis-je</text>");
		assertContainsAll(Job.run("m", "9513", "47.2184!!-1.5536").replace("\r", ""), "<text>3 Rue Crebillon, Nantes, 44000, Toutes les annonces</text>");

		// announcements: each link switches one kind on or off and the page shows the other choice
		String settings = Job.run("m", "8799").replace("\r", "");
		assertContainsAll(settings, "<title>Mes réglages GPS</title>", "8799/bus1</url>\n<desc>Annonces bus actif</desc>");
		String busOn = Job.run("m", "8799", "bus1").replace("\r", "");
		assertContainsAll(busOn, "8799/bus0</url>\n<desc>Annonces bus inactif</desc>", "8799/metro1</url>");
		assertTrue(Files.readString(Paths.get("/home/localisateur/protect/gps/127.0.0.1.txt")).contains("announcement.bus=1"));

		Job.page("guide.example", "/page/aide-guidage.txt", "<h1>Aide au guidage</h1><p>Activez le GPS puis choisissez un service.</p>");
		assertContainsAll(run("9950"), "Aide au guidage", "Activez le GPS puis choisissez un service.");
	}
}
