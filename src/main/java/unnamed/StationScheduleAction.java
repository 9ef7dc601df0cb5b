/*
 * Lists public-transport departures near a latitude/longitude pair, loaded by GtfsScheduleLoader
 * and sorted with StopOrderComparator, as at most twelve links. When entries exist, a per-host
 * flag file read through checkAndMarkNotified decides whether a one-time hint is appended;
 * otherwise a no-transport notice is shown. Both paths end with a return entry to the proximity
 * menu.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Properties;

/**
 * Gère la recherche de transports à proximité et les horaires
 */
public final class StationScheduleAction extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private UrlCodec urlCodec;

	/**
	 * Menu pour obtenir les horaires d'une station
	 */
	public StationScheduleAction() {
		this.urlCodec = new UrlCodec();
		this.pageInfo.label = RatpRoute.PROXIMITE_HORAIRESTATION.code;
		this.pageInfo.subLabel = RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL.code;

		this.pageInfo.value = RatpRoute.PROXIMITE_HORAIRESTATION.title;
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.listBlock.mode = 2;
	}

	/**
	 * Rechercher les transports dans un périmètre
	 */
	@Override
	public String getProperty(String lang) {
		String lat = this.arguments[0];
		String lon = this.arguments[1];
		GtfsScheduleLoader reader = new GtfsScheduleLoader(lat, lon, true);
		String category = reader.routeName;
		ItineraryResult result = new ItineraryResult();

		// Tri par position
		StopOrderComparator comparator = new StopOrderComparator(reader, (byte) 0);
		Collections.sort(reader.stops, comparator);

		for (int i = 0; i < reader.stops.size(); i++) {
			TransitDeparture stop = reader.stops.get(i);
			String busCode = stop.stationName.replace("...", "") + " ligne";
			String tag = busCode + " " + stop.time;
			// Six "!!"-separated fields, route!!!!!!stop!!line!!direction, with the second and
			// third left empty; TransportScheduleAction fills those two slots with mode and time.
			String line = reader.routeName + "!!!!!!" + stop.stationName + "!!";
			result.addUnique(tag + ", A " + stop.position + " mètres, ", line + stop.lineName + "!!" + stop.direction);
		}

		if (result.hasEntries()) {
			// Only the first twelve collected entries become links; keys and values are read at
			// the same index.
			for (int i = 0; i < result.keys.size() && i < 12; i++) {
				String code = result.keys.get(i);
				addLink(code, UrlCodec.encodeUrl(result.values.get(i)));
			}

			getHeaders().title = category;
			addEntry("Retour service", lat + "," + lon, "", RatpRoute.PROXIMITE_MENU.code);
			// Called only when entries exist; it marks the device as notified on every call, so
			// the hint shows on the first visit only.
			boolean notified = this.checkAndMarkNotified();
			String keyHelp = "Sélectionnez une station";

			if (isMenuDisplay() && !notified) {
				keyHelp += " puis activez le mode Transport à Proximité pour le suivre";
			}

			return renderState(keyHelp);
		}

		addEntry("Retour service", lat + "," + lon, "", RatpRoute.PROXIMITE_MENU.code);
		return renderState("Aucun transport à proximité");
	}

	/**
	 * Voir si l'utilisateur a été notifié
	 * 
	 * @return Vrai si déjà averti
	 */
	private boolean checkAndMarkNotified() {
		// TransportScheduleAction uses the same key and file template, so a mark set by either
		// page counts for both.
		String id = "9508d";
		String phone = this.context.host;
		String path = "/home/localisateur/protect/gps/%1.txt";
		if (1 == 0) {
			path = "c:/localisateur/protect/gps/%1.txt";
		}
		Properties values = new Properties();
		InputStream reader = null;
		OutputStream writer = null;
		boolean result;
		// The host value names the per-device file; for example, host "abc" gives
		// /home/localisateur/protect/gps/abc.txt.
		String fileName = path.replace("%1", phone);

		// A host whose substituted path resolves outside the gps folder, such as one containing
		// "../", reports not notified and touches no file.
		if (!isInsideFolder(new File(path).getParentFile(), fileName)) {
			return false;
		}

		try {
			reader = new FileInputStream(fileName);
			values.load(reader);
			// A missing or unreadable file counts as not yet notified and leaves values empty, so
			// the write below starts the file from scratch.
			result = values.containsKey(id);
		} catch (IOException ex) {
			result = false;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException exio) {
				}
			}
		}

		// The file is rewritten on every call with all loaded keys plus this one, so the returned
		// value reflects the state before this call. Write failures are ignored.
		try {
			writer = new FileOutputStream(fileName);
			values.setProperty(id, "");
			values.store(writer, null);

		} catch (IOException ex) {
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException exio) {
				}
			}
		}

		return result;
	}

	private static boolean isInsideFolder(File folder, String fileName) {
		try {
			// The trailing separator keeps a sibling folder such as gps2 from matching the gps
			// prefix; canonical paths resolve ".." before the comparison.
			String base = folder.getCanonicalPath() + File.separator;
			return new File(fileName).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Redirection
	 */
	@Override
	public void loadPage() {
		saveStats();
		this.resultHtml = "Station de transports à proximité, service gtfs";
	}

	@Override
	public boolean isCaching() {
		return true;
	}

	@Override
	public boolean keepMarkup() {
		return false;
	}

	@Override
	public boolean isListOnly() {
		return false;
	}
}
