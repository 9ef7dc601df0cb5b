/*
 * Lists nearby departures keyed by transport mode. GtfsScheduleLoader is built with false, results
 * are sorted with StopOrderComparator, and only the first departure per mode and time is kept. At
 * most twelve links are produced, each encoding route, mode, time, stop, line and direction. The
 * one-time hint comes from the flag file that StationScheduleAction also uses.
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
 * Gère la recherche de transports à proximité
 */
public final class TransportScheduleAction extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;
	private UrlCodec urlCodec;

	public TransportScheduleAction() {
		this.urlCodec = new UrlCodec();
		this.pageInfo.label = RatpRoute.PROXIMITE_HORAIRETRANSPORT.code;
		this.pageInfo.subLabel = RatpRoute.PROXIMITE_HORAIRETRANSPORT_DETAIL.code;

		this.pageInfo.value = RatpRoute.PROXIMITE_HORAIRETRANSPORT.title;
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.listBlock.mode = 2;
	}

	@Override
	public String getProperty(String lang) {
		String lat = this.arguments[0];
		String lon = this.arguments[1];

		GtfsScheduleLoader reader = new GtfsScheduleLoader(lat, lon, false);
		String category = reader.routeName;
		ItineraryResult result = new ItineraryResult();

		// Tri par position
		StopOrderComparator comparator = new StopOrderComparator(reader, (byte) 0);
		Collections.sort(reader.stops, comparator);

		// Codes déjà retenus, un seul départ par mode et horaire
		String seenCodes = "";

		for (int i = 0; i < reader.stops.size(); i++) {
			TransitDeparture next = reader.stops.get(i);
			String code = next.getModeLabel() + next.time;
			String tag = next.getModeLabel() + " " + next.stationName.replace("...", "") + " ligne";

			if (seenCodes.indexOf(code) == -1) {
				seenCodes += code;
				tag += " " + next.time;
				// Six "!!"-separated fields: route, mode, time, stop, line, direction, the same
				// layout StationScheduleAction uses with mode and time left empty.
				String dest = reader.routeName + "!!" + next.getModeLabel() + "!!" + next.time + "!!" + next.stationName + "!!";
				result.addUnique(tag + ", A " + next.position + " mètres, ", dest + next.lineName + "!!" + next.direction);
			}
		}

		if (result.hasEntries()) {
			for (int i = 0; i < result.keys.size() && i < 12; i++) {
				String key = result.keys.get(i);
				// Values are encoded with the instance method encodeText, unlike the static
				// encodeUrl used in StationScheduleAction.
				addLink(key, this.urlCodec.encodeText(result.values.get(i)));
			}

			getHeaders().title = category;
			addEntry("Retour service", lat + "," + lon, "", RatpRoute.PROXIMITE_MENU.code);
			// Marks the device as notified on each call that has entries, including calls made
			// through StationScheduleAction, so the hint appears on a device's first listing only.
			boolean notified = this.checkAndMarkNotified();
			String message = "Sélectionnez un transport";

			if (isMenuDisplay() && !notified) {
				message += " puis activez le mode Transport à Proximité pour le suivre";
			}

			return renderState(message);
		}

		addEntry("Retour service", lat + "," + lon, "", RatpRoute.PROXIMITE_MENU.code);
		return renderState("Aucun transport à proximité");
	}

	/**
	 * Inspecte l'état
	 * 
	 * @return Vrai si déjà averti
	 */
	private boolean checkAndMarkNotified() {
		String id = "9508d";
		String phone = this.context.host;
		String path = "/home/localisateur/protect/gps/%1.txt";
		if (1 == 0) {
			path = "c:/localisateur/protect/gps/%1.txt";
		}
		Properties values = new Properties();
		InputStream reader = null;
		OutputStream writer = null;
		boolean result = false;

		String fileName = path.replace("%1", phone);

		// Rejects host values whose resolved file lies outside the gps folder, returning false
		// without reading or writing.
		if (!isInsideFolder(new File(path).getParentFile(), fileName)) {
			return result;
		}

		try {
			reader = new FileInputStream(fileName);
			values.load(reader);

			// result stays false on a missing or unreadable file; the write below still stores the
			// key.
			if (values.containsKey(id)) {
				result = true;
			}
		} catch (IOException e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}

		// Rewrites the whole file with every loaded key plus this one. Failures are silently
		// ignored, so a later call may again report not notified.
		try {
			writer = new FileOutputStream(fileName);
			values.setProperty(id, "");
			values.store(writer, null);
		} catch (IOException e) {
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
				}
			}
		}

		return result;
	}

	private static boolean isInsideFolder(File folder, String fileName) {
		try {
			// Appending the separator stops a sibling folder that shares the prefix from passing
			// the startsWith test; any canonicalisation error yields false.
			String base = folder.getCanonicalPath() + File.separator;
			return new File(fileName).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public void loadPage() {
		this.saveStats();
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
