package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.IOException;
import java.net.URI;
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

	/** Serves a page at a url whose text comes from a hidden literal. */
	private static void pageAt(String url, String content) {
		URI u = URI.create(url);
		Job.page(u.getHost(), u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery()), content);
	}

	private static void assertHas(String output, String... parts) {
		for (String part : parts) {
			assertTrue(output.contains(part), "« " + part + " » manque dans :\n" + output);
		}
	}

	// ---------------------------------------------------------------- city networks

	@Test
	void cityNetworkSearchesLinesListsStationsAndGivesDepartures() {
		assumeTrue(LocalTime.now().isBefore(LocalTime.of(23, 55)));
		withGtfs("tours", Map.of("stop_times.txt", LATE_STOP_TIMES), () -> {
			assertHas(run("9560"), "Tours, horaires temps théorique", "2 lignes",
					"1, Bus Gare Centrale - Hopital\n9560$$$$1!!0", "C2, Tram Gare Centrale - Stade\n9560$$$$C2!!0");
			assertHas(run("9560", "gare"), "1 station\n", "Gare Centrale\n9560$$$$n!!Gare Centrale");
			assertHas(run("9560", "1!!0"), "Ligne 1, 3 stations", "Afficher le sens inverse\n9560$$$$1!!1\n"
					+ "Gare Centrale\n9560$$$$1!!0!!S1!!0uGare+Centrale\nMairie\n9560$$$$1!!0!!S2!!0uMairie\n"
					+ "Hopital\n9560$$$$1!!0!!S3!!0uHopital");
			assertHas(run("9560", "1!!0!!S1!!0uGare+Centrale"), "GARE CENTRALE, ligne 1 prochains passages",
					"Direction Hopital, 23h 58, 23h 59\n");
			assertHas(run("9560", "1!!0!!S1!!0uGare+Centrale!!1!!1!!S1"), "Direction Hopital, 23h 58, 23h 59\n",
					"Direction Gare Centrale, 23h 57\n");
			assertHas(run("9560", "n!!Gare+Centrale"), "Gare Centrale, prochains passages",
					"Ligne C2\nDirection Stade, 23h 56\n",
					"Ligne 1\nDirection Gare Centrale, 23h 57\nDirection Hopital, 23h 58\n");
		});
	}

	@Test
	void departuresFollowTheNetworkRules() {
		assumeTrue(LocalTime.now().isAfter(LocalTime.of(0, 5)) && LocalTime.now().isBefore(LocalTime.of(23, 55)));
		// Quimper names directions after the line's long name (showAll2 off), "C-VILLE" read "Centre ville"
		withGtfs("quimper", Map.of("stop_times.txt", LATE_STOP_TIMES,
				"routes.txt", "route_id,route_short_name,route_long_name,route_type\n1,1,C-VILLE - Hopital,3\n2,C2,Gare Centrale - Stade,0\n"), () -> {
			assertHas(run("9552", "1!!0!!S1!!0uGare+Centrale"), "Direction Hopital, 23h 58, 23h 59\n");
			assertHas(run("9552", "1!!1!!S1!!0uGare+Centrale"), "Direction Centre ville, 23h 57\n");
		});
		// once the last departure has gone, the page says so
		withGtfs("tours", Map.of("stop_times.txt", "trip_id,arrival_time,departure_time,stop_id,stop_sequence\n"
				+ "T1A,00:01:00,00:01:00,S1,1\nT1B,00:02:00,00:02:00,S1,1\n"), () -> {
			assertHas(run("9560", "1!!0!!S1!!0uGare+Centrale"), "Plus de service depuis 00h 02\n");
		});
		// without a file for direction 1 the stations of direction 0 are listed backwards
		assertHas(run("9560", "1!!1"), "Afficher le sens inverse\n9560$$$$1!!0\nHopital\n9560$$$$1!!1!!S3!!0uHopital\n"
				+ "Mairie\n9560$$$$1!!1!!S2!!0uMairie\nGare Centrale\n9560$$$$1!!1!!S1!!0uGare+Centrale");
		// the mobile application sends a link value back encoded, as one value
		String mobile = Job.run("m", "9560", "1!!0");
		assertHas(mobile, "<title>Ligne 1, 3 stations</title>", "9560/0u1$21$210$21$21S2$21$210uMairie</url><desc>Mairie</desc>");
		assertHas(Job.run("m", "9560", "0u1$21$211"), "<title>Ligne 1, 3 stations</title>", "<desc>Hopital</desc>");
		// a word that matches no line and no stop lists every line
		assertHas(run("9560", "zzz"), "2 lignes", "C2, Tram Gare Centrale - Stade");
	}

	@Test
	void realTimeNetworksAskTheirOperator() {
		Job.page("open.tan.fr", "/ewp/tempsattente.json/S1", "[{\"sens\":1,\"terminus\":\"Hopital\",\"temps\":\"2 mn\","
				+ "\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"1\"}},{\"sens\":1,\"terminus\":\"Hopital\",\"temps\":\"9 mn\","
				+ "\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"1\"}}]");
		String nantes = run("9548", "1!!0!!S1!!0uGare+Centrale");
		assertHas(nantes, "Nantes, horaires temps réel", "Gare Centrale, ligne 1 prochain passage, temps réel",
				"Ligne 1\nDestination , 2 min.\nle suivant 9 min.");

		Job.page("download.data.grandlyon.com", "/ws/rdata/tcl_sytral.tclpassagearret/all.json?field=id&value=S1",
				"{\"fields\":[\"direction\"],\"values\":[{\"direction\":\"Hopital\",\"ligne\":\"1A\",\"delaipassage\":\"3 min\"},"
						+ "{\"direction\":\"Hopital\",\"ligne\":\"1A\",\"delaipassage\":\"12 min\"}]}");
		assertHas(run("9544", "n!!Gare+Centrale"), "Ligne 1\nDestination Hopital, 3 min\nle suivant 12 min");

		String metro = "https://schedules-api.example/v3/schedules/metros/1/gare+centrale/";
		pageAt(metro + "A", "{\"result\":{\"schedules\":[{\"message\":\"2 mn\",\"destination\":\"Hopital\"},{\"message\":\"6 mn\",\"destination\":\"Hopital\"}]}}");
		pageAt(metro + "R", "{\"result\":{\"schedules\":[{\"message\":\"3 mn\",\"destination\":\"Gare Centrale\"},{\"message\":\"Train terminus\",\"destination\":\"Gare Centrale\"}]}}");
		Job.page("api.transilien.com", "/gare/87000001/depart/", "<passages><train><date mode=\"R\">12/12/2026 10:05</date>"
				+ "<miss>ROPO</miss><term>87000004</term></train><train><date mode=\"R\">12/12/2026 10:20</date><miss>ROPO</miss>"
				+ "<term>87000004</term></train></passages>");
		String ratp = run("9553", "n!!Gare+Centrale");
		// line 1 is a metro (both directions asked; "Train terminus" drops the second), C2 a Transilien line
		assertHas(ratp, "Metro 1\nDestination Hopital, 2 min.\nle suivant 6 min.\n",
				"10:05, ROPO, direction Stade\n10:20, ROPO, direction Stade");
		assertFalse(ratp.contains("3 min."));

		String day = LocalDate.now().toString();
		Job.page("api.tisseo.fr", "/v1/stops_schedules.json?stopsList=S1,S1&timetableByArea=1&key=cle-tisseo-factice",
				"{\"departures\":{\"stopAreas\":[{\"name\":\"Gare Centrale\",\"schedules\":[{\"destination\":{\"name\":\"Hopital\"},"
						+ "\"journeys\":[{\"dateTime\":\"" + day + " 10:50:00\"},{\"dateTime\":\"" + day + " 11:05:00\"}],\"line\":{\"shortName\":\"1\"}},"
						+ "{\"name\":\"Gare Centrale\",\"destination\":{\"name\":\"Stade\"},\"journeys\":[{\"dateTime\":\"2000-01-01 10:52:00\"},"
						+ "{\"dateTime\":\"2000-01-01 11:10:00\"}],\"line\":{\"shortName\":\"C2\"}}]}]}}");
		assertHas(run("9559", "n!!Gare+Centrale"), "Destination Hopital, 10:50\nle suivant 11:05", "Ne circule pas aujourd'hui");
	}

	@Test
	void networkTreeOpensTheChosenNetwork() {
		assertHas(run("9527", "0"), "Aix-en-Provence, horaires temps théorique", "2 lignes");
		assertHas(run("9527", "1"), "Angers, horaires temps théorique", "2 lignes");
	}

	// ---------------------------------------------------------------- transport near a position

	@Test
	void transportNearAPosition() {
		String menu = run("9506", "47.2184,-1.5536");
		assertHas(menu, "Sélectionnez un service à proximité", "Horaires des transports à proximité\n9508$$$$47.2184!!-1.5536",
				"Horaires à l'arrêt\n9509$$$$47.2184!!-1.5536", "Arrêts à proximité\n9510$$$$47.2184!!-1.5536",
				"Lieux à proximité\n9507$$$$47.2184!!-1.5536");

		// stops near the position, nearest first, from the geofinder files
		String stops = run("9509", "47.2184!!-1.5536");
		assertHas(stops, "Horaires à l'arrêt nantes", "Gare Centrale ligne 1, A 0 mètres", "Stade ligne C2, A 377 mètres",
				"Mairie ligne 1, A 555 mètres");
		assertTrue(stops.indexOf("Stade ligne C2") < stops.indexOf("Mairie ligne 1"));

		// departures at the nearest stop: Nantes asks its real-time service
		Job.page("open.tan.fr", "/ewp/tempsattente.json/S1", "[{\"terminus\":\"Hopital\",\"temps\":\"4 mn\",\"tempsReel\":\"true\","
				+ "\"ligne\":{\"numLigne\":\"1\"}},{\"terminus\":\"Stade\",\"temps\":\"5 mn\",\"tempsReel\":\"true\",\"ligne\":{\"numLigne\":\"C2\"}}]");
		assertHas(run("9508d", "0unantes$21$21$21$21$21$21Gare+Centrale$21$2147.2184$21$21-1.5536"),
				"Horaires des transports à proximité nantes, horaires temps réel", "Ligne 1\nDestination , 4 min.", "Ligne C2\n");

		// stations and the walk to one of them
		String stations = run("9510", "47.2184!!-1.5536");
		assertHas(stations, "Bus Gare Centrale ligne 1, A 0 mètres", "Tram Stade ligne C2, A 377 mètres", "Bus Hopital ligne 1, A 1111 mètres");
		String stade = stations.substring(stations.indexOf("Tram Stade"));
		String value = stade.substring(stade.indexOf("$$$$") + 4, stade.indexOf('\n', stade.indexOf("$$$$")));
		Job.page("maps.googleapis.com", "/maps/api/directions/json?language=fr&sensor=false&origin=47.2184,-1.5536&destination=47.2184,-1.5586"
				+ "&key=cle-google-factice&mode=walking", "{\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"0,4 km\"},\"duration\":"
				+ "{\"text\":\"5 minutes\"},\"start_address\":\"1 Rue de la Gare, Nantes\",\"end_address\":\"2 Allee du Stade, Nantes\","
				+ "\"steps\":[{\"distance\":{\"text\":\"200 m\"},\"html_instructions\":\"Prendre la direction ouest\"},"
				+ "{\"distance\":{\"text\":\"180 m\"},\"html_instructions\":\"Tourner a gauche\"}]}]}],\"status\":\"OK\"}");
		assertHas(run("9510d", value), "mode piéton", "Départ, 1 Rue de la Gare, Nantes", "Environ 0,4 km, 5 minutes",
				"1 Prendre la direction ouest, 200 m", "2 Tourner a gauche, 180 m");

		// places of a kind near the position, nearest first
		assertHas(run("9507", "47.2184!!-1.5536"), "Pharmacie\n9507d$$$$1,47.2184,-1.5536", "Boulangerie\n9507d$$$$3,47.2184,-1.5536");
		Job.page("maps.googleapis.com", "/maps/api/place/nearbysearch/json?location=47.2184,-1.5536&key=cle-google-factice&language=fr"
				+ "&type=pharmacy&&radius=1000", "{\"results\":[{\"geometry\":{\"location\":{\"lat\":47.2284,\"lng\":-1.5536}},"
				+ "\"name\":\"Pharmacie du Nord\",\"vicinity\":\"3 rue Haute\"},{\"geometry\":{\"location\":{\"lat\":47.2194,\"lng\":-1.5536}},"
				+ "\"name\":\"Pharmacie de la Gare\",\"vicinity\":\"1 place de la Gare\"}]}");
		String places = run("9507d", "1,47.2184,-1.5536");
		assertHas(places, "Vous y rendre, parcours en mode piéton", "111m, Pharmacie de la Gare, 1 place de la Gare",
				"1111m, Pharmacie du Nord, 3 rue Haute");
		assertTrue(places.indexOf("Pharmacie de la Gare") < places.indexOf("Pharmacie du Nord"));
	}

	@Test
	void proximityMenuLocatesATypedAddress() {
		Job.page("api-adresse.data.gouv.fr", "/search/?q=place+royale+nantes", "{\"features\":[{\"geometry\":"
				+ "{\"type\":\"Point\",\"coordinates\":[-1.5586,47.2150]},\"properties\":{\"label\":\"Place Royale 44000 Nantes\"}}]}");
		assertHas(run("9506", "place royale nantes"), "Horaires à l'arrêt\n9509$$$$47.2150!!-1.5586");
		assertHas(run("9506", "nulle part"), "Addresse incorrecte !");
	}
}
