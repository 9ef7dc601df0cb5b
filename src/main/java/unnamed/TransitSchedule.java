/*
 * Answers transit-schedule questions for a city in one of two ways: through per-city real-time
 * fetchers (ratp, lyon, nantes, toulouse), or by reading GTFS-style CSV files from that city's
 * data folder. The loaders fill shared instance lists and maps: stops, stopIdFilter, routes,
 * calendars, serviceExceptions, trips, tripDirections and stopTimes. The query methods then filter
 * those collections against the current clock. Load order matters. Stops set stopIdFilter and
 * city, and calendar dates come before calendar rows. Trips must be loaded before stop times,
 * because each stop-time row is kept only if its trip id is already in trips.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Each instance keeps one city's loaded data in its fields, and query methods reload that data
 * before filtering, so results depend on the most recent load and on the time of the call.
 */
public final class TransitSchedule {
	/**
	 * Holds TrimmedParams built from stop id, name, latitude and longitude. The nearby, by-name
	 * and file loaders add to it, and buildStationsSummary reads the name in field second.
	 */
	private List stops = new ArrayList(10);
	
	//routes.txt (GTFS)
	private List routes = new ArrayList(10);
	
	//stop_times.txt (GTFS)
	private List stopTimes = new ArrayList(10);
	/**
	 * Stop ids picked by position or by name. readStopTimesFile keeps only stop times at these ids
	 * when the list is non-empty, and getLinesForStop scans it.
	 */
	private List stopIdFilter = new ArrayList(2);
	
	//trips.txt (GTFS)
	private TreeMap trips = new TreeMap();
	
	/**
	 * Maps "routeId,direction" to a headsign. A later trip with the same key replaces the value,
	 * and loadTrips does not clear this map.
	 */
	private TreeMap tripDirections = new TreeMap();
	
	//calendar.txt and calendar_dates.txt (GTFS)
	private List calendars = new ArrayList(1);
	/**
	 * Service ids removed for today by calendar dates of type 2; readCalendarFile skips these ids,
	 * so calendar dates must be read first.
	 */
	private List serviceExceptions = new ArrayList(1);
	
	/**
	 * Roots of the per-city data folders; resolveDataFile appends "<city>/<fileName>" to the root.
	 */
	private static String WINDOWS_DATA_PATH = "c:/localisateur/protect/gtfs/";
	private static String URI_DATA_PATH = "file:////home/localisateur/protect/gtfs/";
	
	/**
	 * Selects the real-time branch in the query methods, and names the data folder; the stop
	 * loaders reset it to the name of the folder that holds stops.txt.
	 */
	public String city = "";
	
	private String userLatitude;
	private String userLongitude;
	
	/**
	 * When true, direction text comes from trip_headsign and trips.txt must have that column; when
	 * false, it is cut from the route's long name.
	 */
	private boolean useHeadsign = true;
	/**
	 * Passed unchanged as the fourth TransitDeparture argument by getLineStations.
	 */
	private String defaultMode = "3";
	
	private UrlCodec helper = new UrlCodec();
	
	/**
	 * Loads no data; the query methods load what they need.
	 */
	public TransitSchedule(String city, boolean useHeadsign) {
		this.city = city;
		this.useHeadsign = useHeadsign;
	}
	
	// find stops near the user position, then load the data of their city
	public TransitSchedule(String userLatitude, String userLongitude) {
		this.userLatitude = userLatitude;
		this.userLongitude = userLongitude;
		
		// May be null when the data URI cannot be parsed.
		File scheduleFolder = defaultDataDirectory();
		
		//read stops.txt to find cities
		loadStopsRecursive(scheduleFolder);
		
		// Nothing is loaded when no stop lies within 200 m. Routes and calendars come before
		// trips, and trips before stop times, because readStopTimesFile looks each trip up.
		if (stops.size() != 0) {
			loadRoutes();
			loadCalendars();
			// Empty route and direction filters load every trip.
			loadTrips("", "");
			loadStopTimes();
		}
	}
	
	// list real-time passages for a stop
	public final List<String> getNextPassages(String stopName) {
		// -1 means no limit, so one result is fetched for every distinct line.
		return getNextPassages(stopName, -1);
	}
	
	// list real-time passages for a stop
	public final List<String> getNextPassages(String stopName, int limit) {
		// A '+' in the incoming name stands for a space.
		String nameLocation = stopName.replace("+", " ");
		
		if (city.equalsIgnoreCase("ratp")) {
			ScheduleFetcher fetcher = new ScheduleFetcher();
			
			List passages = new ArrayList(1);
			StopDataSource host = new StopDataSource();
			String id = "";
			int cycle = -1;
			// Entries come back per line; consecutive entries of one line are handled once because
			// id remembers the last line seen.
			List stopsEntries = host.loadStopEntries(nameLocation, "ratp", true);
			for (int i = 0; i < stopsEntries.size(); i++) {
				if (false) {
					StopEntry j1 = (StopEntry) stopsEntries.get(i);
					StopEntry j2 = (StopEntry) stopsEntries.get(i);
					StopEntry j3 = (StopEntry) stopsEntries.get(i);
					System.out.println("getPassage ratp " + j1.label + " " + j2.line + " " + j3.stopId);
				}
				
				StopEntry stopEntry = (StopEntry) stopsEntries.get(i);
				if (!id.equals(stopEntry.line)) {
					//with a limit, only the entry at that index is fetched
					if (limit != -1 && limit < ++cycle) {
						break;
					}
					if (limit == -1 || limit == cycle) {
						StopEntry journey = (StopEntry) stopsEntries.get(i);
						// Lines starting with c or C are fetched by stop id with
						// transilienDepartures; other lines are fetched by line and stop name.
						if (journey.line.startsWith("c") || journey.line.startsWith("C")) {
							passages.add(fetcher.transilienDepartures(((StopEntry) stopsEntries.get(i)).stopId));
						} else {
							passages.add(fetcher.nextPassages(((StopEntry) stopsEntries.get(i)).line, nameLocation));
						}
					}
					id = ((StopEntry) stopsEntries.get(i)).line;
				}
			}
			
			if (false) {
				for (int i = 0; i < passages.size(); i++) {
					System.out.println(i + " ratp passage " + (String) passages.get(i));
				}
			}
			
			return passages;
			
		} else if (city.equalsIgnoreCase("lyon")) {
			
			LyonPassages lp = new LyonPassages();
			return lp.passages(nameLocation, limit);
			
		} else if (city.equalsIgnoreCase("nantes")) {
			
			NantesWaitingTimes nwt = new NantesWaitingTimes();
			return nwt.waitingTimes(nameLocation, limit);
			
		} else if (city.equalsIgnoreCase("toulouse")) {
			
			ToulouseSchedules ts = new ToulouseSchedules();			
			return ts.schedules(nameLocation, limit);
			
		} else {
			//reload data for the stop in all directions
			loadStopsByName(nameLocation, "equals");
			// Data is reloaded only when at least one stop matched the name exactly, after
			// removing '+' and spaces and ignoring case.
			if (stops.size() != 0) {
				loadRoutes();
				loadCalendars();
				loadTrips("", "");
				loadStopTimes();
			}			
			
			// An empty direction turns off the line-name filter in getLinesForStop, so every line
			// at the stop is listed.
			return getLinesForStop("", nameLocation);
		}
	}
	
	//build a list of departures
	private static ItineraryResult buildRealtimeReply(String busNumber, String stopName, String next) {
		ItineraryResult entries = new ItineraryResult();
		entries.addUnique(next, "*");
		entries.title = stopName + ", ligne " + busNumber + " prochain passage, temps réel";
		return entries;
	}
	
	// list next departures for a route and  stop
	public final ItineraryResult getDepartures(String busNumber, String direction, String busName, String stopName) {
		// A '+' becomes a space and "%27" becomes an apostrophe before the name is used.
		String stopNameFiltered = stopName.replace("+", " ").replace("%27", "'");
		if(city.equals("toulouse")) {
			ToulouseSchedules ts = new ToulouseSchedules();
			return buildRealtimeReply(busNumber, stopNameFiltered, ts.describeStop(busNumber, stopNameFiltered));
		}
		if (city.equalsIgnoreCase("ratp")) {
			ScheduleFetcher fetcher = new ScheduleFetcher();
			String next = fetcher.nextPassages(busNumber, stopNameFiltered);
			return buildRealtimeReply(busNumber, stopNameFiltered, next);
		}
		if (city.equalsIgnoreCase("nantes")) {
			NantesWaitingTimes nwt = new NantesWaitingTimes();
			String next = nwt.describeStop(busNumber, stopNameFiltered);
			return buildRealtimeReply(busNumber, stopNameFiltered, next);
		}
		
		if (city.equalsIgnoreCase("lyon")) {
			LyonPassages lp = new LyonPassages();
			String next = lp.describeStop(busNumber, stopNameFiltered);
			return buildRealtimeReply(busNumber, stopNameFiltered, next);
		}
		
		if (city.equals("lyon")) {
			reload(true, busNumber, direction);
		} else {
			// reload limits trips to the route resolved from busNumber; an empty direction keeps
			// trips in both directions.
			reload(true, busNumber, "");
		}
		
		String lineName = busName.replace("+", " ");
		
		// Route id resolved from the short line name, with leading zeros stripped. If no route
		// matches, busNumber itself is used.
		String stopCode = resolveStopId(busNumber, direction);
		
		String directionLabel = "";
		// Without headsigns, the direction text comes from the route's long name. With headsigns,
		// it is looked up by "routeId,direction", and it stays empty when that key is absent.
		if (!useHeadsign) {
			directionLabel = getLineDirection(stopCode, direction);
		} else {
			String directionAndStopCode = stopCode + "," + direction;
			if (tripDirections.containsKey(directionAndStopCode)) {
				directionLabel = (String) tripDirections.get(directionAndStopCode);
			}
		}
		
		ItineraryResult sb = new ItineraryResult();
		
		//filter and sort stop passages in that direction
		List filledList = new ArrayList(1);
		// Keeps arrival times on the resolved route and direction, at the stop whose id equals
		// lineName ignoring case, with a service active today and a time still ahead of now.
		for (int i = 0; i < stopTimes.size(); i++) {
			if (stopCode.equals(((StopTime) stopTimes.get(i)).routeId) && direction.equals(((StopTime) stopTimes.get(i)).direction) && isActiveService(((StopTime) stopTimes.get(i)).serviceId) && lineName.equalsIgnoreCase(((StopTime) stopTimes.get(i)).stopId) && isTimeInFuture(((StopTime) stopTimes.get(i)).arrivalTime)) {
				filledList.add(((StopTime) stopTimes.get(i)).arrivalTime);
			}
		}
		
		boolean alreadyEnded = false;
		
		// When no departure is left today, the same filter is rerun without the clock check, and
		// alreadyEnded switches the message to the last time of the day.
		if (filledList.size() == 0) {
			for (int i = 0; i < stopTimes.size(); i++) {
				if (stopCode.equals(((StopTime) stopTimes.get(i)).routeId) && direction.equals(((StopTime) stopTimes.get(i)).direction) && isActiveService(((StopTime) stopTimes.get(i)).serviceId) && lineName.equalsIgnoreCase(((StopTime) stopTimes.get(i)).stopId)) {
					//no check of the time
					filledList.add(((StopTime) stopTimes.get(i)).arrivalTime);
					alreadyEnded = true;
				}
			}
		}
		// Sorting compares strings, so the order is chronological only for zero-padded HH:MM:SS
		// values. Equal neighbours are then dropped.
		Collections.sort(filledList);
		// The loop walks backwards so that removing index i does not shift the entries still to be
		// compared.
		for (int i = filledList.size() - 1; i > 0; i--) {
			if (((String) filledList.get(i)).equals(((String) filledList.get(i - 1)))) {
				filledList.remove(i);
			}
		}			
		
		String departures = "";
		if (filledList.size() > 0) {
			if (!alreadyEnded) {
				departures = "Direction " + directionLabel + ", " + formatTime((String) filledList.get(0));
				// Shows at most five times: the first plus up to four more. With eight times,
				// indices 0 to 4 are listed.
				for (int i = 1; i < Math.min(5, filledList.size()); i++) {
					departures +=  ", " + formatTime((String) filledList.get(i));
				}
			} else {
				// Shows only the latest time of the day, which is the last entry after sorting.
				departures = "Plus de service depuis " + formatTime((String) filledList.get(filledList.size() - 1));
			}
		}
		
		// When no stop time matches at all, departures stays empty and is still added.
		sb.addUnique(departures, "*");
		sb.title = stopNameFiltered.toUpperCase() + ", " + "ligne " + busNumber + " prochains passages";
		
		return sb;
	}
	
	// direction named after the line's long name, when the trips' headsign is not used
	private String getLineDirection(String stopCode, String direction) {
		// Takes the long name of the first route whose code equals stopCode; the result is empty
		// when no route matches.
		String line = "";
		for (int i = 0; i < routes.size(); i++) {
			if (stopCode.equals(((StopRecord) routes.get(i)).code)) {
				line = ((StopRecord) routes.get(i)).detail;
				break;
			}
		}
		
		// For this city, abbreviations in long names are rewritten before splitting.
		if (city.equals("quimper")) {
			line = line.replace("C-VILLE", "Centre ville").replace("1920 ", "").replace("C VILLE", "Centre ville");
		}

		// A long name "Gare - Plage" gives "Plage" for direction "0" and "Gare" for any other
		// direction. A name without " - " is returned whole.
		String[] filledList = line.split(" - ");
		if (filledList.length >= 2) {
			if (direction.equals("0")) {
				line = filledList[1];
			} else {
				line = filledList[0];
			}
		}
		
		return line;
	}
	
	//get passages for both directions
	public final ItineraryResult getDeparturesBothDirections(String busNumber, String direction, String busName, String stopName, String busNumber2, String direction2, String busName2) {
		// Each getDepartures call reloads the data. The first entry of the second result is
		// appended to the first result, whose title is kept.
		ItineraryResult diR = getDepartures(busNumber, direction, busName, stopName);
		ItineraryResult diR2 = getDepartures(busNumber2, direction2, busName2, stopName);
		diR.addUnique(diR2.keys.get(0), diR2.values.get(0));
		
		return diR;
	}
	
	//keys = stop names, values = "n!!" + stop name
	private ItineraryResult buildStationsSummary() {
		// Makes one entry per distinct stop name, using the keys list to skip repeats. Each value
		// is "n!!" followed by the name.
		ItineraryResult sb = new ItineraryResult();
		for (int i = 0; i < stops.size(); i++) {
			if (!sb.keys.contains(((TrimmedParams) stops.get(i)).second)) {
				sb.addUnique(((TrimmedParams) stops.get(i)).second, "n!!" + ((TrimmedParams) stops.get(i)).second);
			}
		}
		
		//title with the number of distinct stop names
		String nameForTitle = sb.keys.size() + " station";
		// One name gives "1 station"; three names give "3 stations".
		if (sb.keys.size() > 1) nameForTitle += "s";
		sb.title = nameForTitle;
		
		return sb;
	}
	
	// list lines for a stop
	public final List<String> getLinesForStop(String direction, String stopName) {
		// For real-time cities, direction is passed to describeStop in the line position; in the
		// GTFS path it filters results by route short name.
		String stopNameFiltered = stopName.replace("+", " ");
		
		List list = new ArrayList(1);
		if (city.equalsIgnoreCase("toulouse")) {		
			ToulouseSchedules ts = new ToulouseSchedules();
			list.add(ts.describeStop(direction, stopNameFiltered));
			return list;
		}
		if (city.equalsIgnoreCase("ratp")) {
			ScheduleFetcher fetcher = new ScheduleFetcher();
			list.add(fetcher.nextPassages(direction, stopNameFiltered));
			return list;
		}
		if (city.equalsIgnoreCase("nantes")) {	
			NantesWaitingTimes nwt = new NantesWaitingTimes();
			list.add(nwt.describeStop(direction, stopNameFiltered));
			return list;
		}
		if (city.equalsIgnoreCase("lyon")) {	
			LyonPassages nwt = new LyonPassages();
			list.add(nwt.describeStop(direction, stopNameFiltered));
			return list;
		}
		
		List localList = new ArrayList(1);
		// For each filtered stop id, collects stop times whose service is active today and whose
		// time is later than now. A stop time can appear once per matching filter entry.
		for (int i = 0; i < stopIdFilter.size(); i++) {
			for (int j = 0; j < stopTimes.size(); j++) {
				if (isActiveService(((StopTime) stopTimes.get(j)).serviceId) && ((StopTime) stopTimes.get(j)).stopId.equals(stopIdFilter.get(i)) && isTimeInFuture(((StopTime) stopTimes.get(j)).arrivalTime)) {
					localList.add(stopTimes.get(j));
				} 
			}
		}
		
		// After sorting with ItemKeyComparator in mode 0, only neighbouring entries with the same
		// routeId and direction are merged, and the lower-index entry of each pair is kept.
		Collections.sort(localList, new ItemKeyComparator(this, (byte)0));
		//remove identical passages (same route, same direction)
		for (int i = localList.size() - 1; i > 0; i--) {
			StopTime st = ((StopTime) localList.get(i));
			StopTime st2 = ((StopTime) localList.get(i - 1));
			if (st.routeId.equals(st2.routeId) && st.direction.equals(st2.direction)) {
				localList.remove(i);
			}
		}
		
		//group passages of the same route, list direction and time
		for (int i = 0; i < localList.size(); i++) {
			// Each group becomes "Ligne X#*Direction Y, 08h 05", where "#*" separates the parts.
			// If the next entry is on the same route, its direction and time are appended and i
			// skips past it.
			StopTime item = (StopTime) localList.get(i);
			ResultEntry trip = getTrip(item.tripId);
			
			String departures = "Ligne " + getRouteName(trip.pageTitle) + "#*" + "Direction " + (useHeadsign ? trip.pageDetails : getLineDirection(trip.pageTitle, trip.pageContent)) + ", " + formatTime(item.arrivalTime);
			//append the next passage if it is on the same route
			if (i + 1 < localList.size() && item.routeId.equals(((StopTime) localList.get(i + 1)).routeId)) {
				trip = getTrip(((StopTime) localList.get(i + 1)).tripId);
				departures += "#*" + "Direction " + (useHeadsign ? trip.pageDetails : getLineDirection(trip.pageTitle, trip.pageContent)) + ", " + formatTime(((StopTime) localList.get(i + 1)).arrivalTime);				
				i++;
			}
			
			//filter by line name
			if (direction.equals("") || direction.equals(getRouteName(trip.pageTitle))) {
				list.add(departures);
			}
		}
		
		return list;
	}
	
	
	/**
	 * Lists the city's lines whose number starts with the trimmed, lowercased query. If none
	 * match, a query other than "*" is tried as a part of a stop name, and the full line list is
	 * the last fallback. An empty query matches every line, because every string starts with "".
	 */
	public final ItineraryResult searchLines(String stopName) {
		String stopNameLower = stopName.trim().toLowerCase();
		
		ItineraryResult sbLines = new ItineraryResult();
		ItineraryResult sbAll = new ItineraryResult();

		// resolveDataFile may return null, which readLines treats as an empty list.
		File linesFile = resolveDataFile(city + ".txt");
		
		List stopsII = readLines(linesFile);
		
		int numberFound = 0;
		
		for (int i = 0; i < stopsII.size(); i++) {
				TransportLine stopEntry = (TransportLine) stopsII.get(i);			
				sbAll.addUnique(stopEntry.lineNumber + ", " + stopEntry.getModeName() + " " + stopEntry.lineName, stopEntry.lineNumber + "!!0");
				// This matches the trimmed lowercase input against the lowercased line number.
				if(stopEntry.lineNumber.toLowerCase().startsWith(stopNameLower)) {
					numberFound++;
					sbLines.addUnique(stopEntry.lineNumber + ", " + stopEntry.getModeName() + " " + stopEntry.lineName, stopEntry.lineNumber + "!!0");					
				}
		}
		
		
		if(numberFound != 0) {
			String nameForTitle = numberFound + " ligne";
			// "s" is added from two matches up, so one match reads "1 ligne".
			if (numberFound >= 2) nameForTitle += "s";
			sbLines.title = nameForTitle;
			
			return sbLines;
		}
		
		if(!stopNameLower.equals("*")) {
			// Stops whose names contain the query are added to stops, and the distinct names are
			// returned if there are any.
			loadStopsByName(stopNameLower.replace("+", " "), "contains");
			ItineraryResult sb = buildStationsSummary();
			
			if (sb.hasEntries()) {
				return sb; 
			}
		}
		
		// This title uses the plural whatever the count.
		String nameForTitle = stopsII.size() + " lignes";
		sbAll.title = nameForTitle;
		
		return sbAll;
	}
	
	/**
	 * Maps a short line name to a route id using the first route whose label matches ignoring
	 * case. For lyon, the direction derived from the route code by getDirectionCode must also
	 * equal direction. An empty name gives "".
	 */
	private String resolveStopId(String busNumber, String direction) {
		if(busNumber.equals("")) {
			return "";
		}
		
		String stopCode = busNumber;
		
		//get route id
		if(!city.equals("lyon")) {
			for (int i = 0; i < routes.size(); i++) {
				if (((StopRecord) routes.get(i)).label.equalsIgnoreCase(busNumber)) {
					stopCode = ((StopRecord) routes.get(i)).code;
					break;
				}
			}
		} else {
			//look for routes with same number and direction
			for (int i = 0; i < routes.size(); i++) {
				if (((StopRecord) routes.get(i)).label.equalsIgnoreCase(busNumber) && direction.equals(getDirectionCode(((StopRecord) routes.get(i)).code))) {
					stopCode = ((StopRecord) routes.get(i)).code;
					break;
				}
			}		
		}
		
		// Stripping keeps the id comparable with the route ids read from files, which are stripped
		// the same way.
		stopCode = stripLeadingZeros(stopCode);
		
		return stopCode;
	}
	
	//get all stops served by one bus line in correct order
	public final ItineraryResult getLineStations(String busNumber, String direction) {
		// Builds a list of a line's stations. The first entry toggles the direction: "1" links to
		// "0", and any other value links to "1". Each station's value is
		// "bus!!direction!!note!!encoded name".
		ItineraryResult sb = new ItineraryResult();
		
		List stopsII = loadStationSequence(busNumber, direction, defaultMode);
		
		String displayed = "1";
		if (direction.equals("1")) {
			displayed = "0";
		} 
		
		sb.addUnique("Afficher le sens inverse", busNumber + "!!" + displayed);
		
		for (int i = 0; i < stopsII.size(); i++) {
			sb.addUnique(((TransitDeparture) stopsII.get(i)).stationName, busNumber + "!!" + direction + "!!" + ((TransitDeparture) stopsII.get(i)).note + "!!" + helper.encodeUrl(((TransitDeparture) stopsII.get(i)).stationName));
		}
		
		sb.title = "Ligne " + busNumber + ", " + stopsII.size() + " stations";
		return sb;
	}
	
	/**
	 * Splits a CSV row on commas. A comma inside a quoted span becomes a space, and the quotes are
	 * then removed. For example, a,"B, C",d gives a, "B  C" and d. String.split drops trailing
	 * empty fields, so rows that end in empty columns come back shorter.
	 */
	private static String[] splitCsvLine(String line) {
		String[] cols; 
		//quotes for stop names
		if (line.indexOf("\"") == -1) {
			cols = line.split(",");
		} else {
			StringBuffer merged = new StringBuffer();
			boolean appending = false;
			for (int i = 0; i < line.length(); i++) {
				if (line.charAt(i) == '"') {
					appending = !appending;
				}
				
				if (line.charAt(i) == ',' && appending) {
					merged.append(" ");
				} else {
					merged.append(line.charAt(i));
				}
			}
			
			cols = merged.toString().replace("\"", "").split(",");
		}
		return cols;
	}
	

	// data file of the current city
	private File resolveDataFile(String fileName) {
		// Gives null when the URI cannot be parsed, for example when city contains a space. It
		// also gives null when the file's canonical path falls outside the data directory, for
		// example when the name holds ".." segments.
		if (true) {
			try {
				File dataFile = new File(new URI(URI_DATA_PATH + city + "/" + fileName));
				if (!isInsideFolder(dataFile, defaultDataDirectory())) {
					return null;
				}
				return dataFile;
			} catch (URISyntaxException e) {
				return null;
			}
		} else {
			File dataFile = new File(WINDOWS_DATA_PATH + city + "/" + fileName);
			if (!isInsideFolder(dataFile, new File(WINDOWS_DATA_PATH))) {
				return null;
			}
			return dataFile;
		}
	}
	
	/**
	 * Requires the file's canonical path to start with the folder's path plus a separator. The
	 * folder itself therefore does not count, and neither does a sibling folder whose name merely
	 * begins the same way. A null folder or an IOException gives false.
	 */
	private static boolean isInsideFolder(File file, File folder) {
		if (folder == null) {
			return false;
		}
		try {
			String base = folder.getCanonicalPath();
			return file.getCanonicalPath().startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Gives null when the data URI cannot be parsed.
	 */
	private static File defaultDataDirectory() {
		if (true) {
			try {
				 return new File(new URI(URI_DATA_PATH));
			} catch (URISyntaxException e) {
				return null;
			}
		} else {
			return new File(WINDOWS_DATA_PATH);
		}
	}
	
	/**
	 * Read routes data files.
	 * 
	 * route_id,route_short_name,route_long_name,route_type
	 */
	private void loadRoutes() {
		// routes2.txt rows are appended after routes.txt rows, so lookups that stop at the first
		// match favour routes.txt.
		routes.clear();
		
		File stopsFile = resolveDataFile("routes.txt");
		readRoutesFile(stopsFile);
		
		stopsFile = resolveDataFile("routes2.txt");
		readRoutesFile(stopsFile);
	}
	
	/**
	 * Columns are located by substring match in the header, so a header cell that only contains
	 * "route_id" also counts. Reading stops when any of the four columns is missing.
	 */
	private void readRoutesFile(File stopsFile) {
		if (!stopsFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		try {
			try {
				fstream = new FileInputStream(stopsFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				int route_id = -1;
				int route_short_name = -1;
				int route_long_name = -1;
				int route_type = -1;
				
				String[] cols = splitCsvLine(br.readLine());
				for (int i = 0; i < cols.length; i++) {
					if (cols[i].indexOf("route_id") != -1) {
						route_id = i;
					} else if (cols[i].indexOf("route_short_name") != -1) {
						route_short_name = i;
					} else if (cols[i].indexOf("route_long_name") != -1) {
						route_long_name = i;
					} else if (cols[i].indexOf("route_type") != -1) {
						route_type = i;
					}
				} 
				
				// Returning here still runs the finally block, which closes the reader.
				if (route_short_name == -1 || route_id == -1 || route_type == -1 || route_long_name == -1) {
					System.out.println("Erreur lecture routes.txt");
					return;
				}
				
				// Rows too short for any of the four columns are skipped.
				int lastColumn = Math.max(Math.max(route_id, route_short_name), Math.max(route_type, route_long_name));
				//Read File Line By Line
				strLine = br.readLine();
				// A row is kept only if it has more columns than the highest needed index, so
				// short rows are skipped.
				while (strLine != null) {
					cols = splitCsvLine(strLine);
					if (cols.length > lastColumn) {
						// Stripping leading zeros makes "007" and "7" the same route id.
						// StopRecord receives id, short name, type and long name, in that order.
						String stopId = stripLeadingZeros(cols[route_id]);
						routes.add(new StopRecord(stopId, cols[route_short_name], cols[route_type], cols[route_long_name]));
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println(routes.size() + " lignes");
		}
	}
	
	/**
	 * Returns the label of the first route whose code equals the argument, or "" when none does.
	 */
	private String getRouteName(String stopId) {
		for (int i = 0; i < routes.size(); i++) {
			if (stopId.equals(((StopRecord) routes.get(i)).code)) {
				return ((StopRecord) routes.get(i)).label;
			}
		}
		
		return "";
	}
	

	/**
	 * Find the stops near the user position, searching stops.txt files recursively.
	 */
	private void loadStopsRecursive(File scheduleFolder) {
		// Walks the directory tree depth-first. Each stops.txt is examined only while no stop has
		// been found yet. The order of siblings depends on listFiles, which guarantees no order.
		if (scheduleFolder.getName().equalsIgnoreCase("stops.txt") && stops.size() == 0) {
			File stopsFile = scheduleFolder;
			BufferedReader br = null;
			InputStreamReader isr = null;
			
			FileInputStream fstream;
			String strLine;
			try {
				try {
					fstream = new FileInputStream(stopsFile);
					isr = new InputStreamReader(fstream, "iso-8859-1"); 
					br = new BufferedReader(isr);
					int stop_id = -1;
					int stop_name = -1;
					int stop_lat = -1;
					int stop_lon = -1;
					
					// The header is split on plain commas, while the data rows go through
					// splitCsvLine.
					String[] cols = br.readLine().split(",");
					for (int i = 0; i < cols.length; i++) {
						if (cols[i].indexOf("stop_id") != -1) {
							stop_id = i;
						} else if (cols[i].indexOf("stop_name") != -1) {
							stop_name = i;
						} else if (cols[i].indexOf("stop_lat") != -1) {
							stop_lat = i;
						} else if (cols[i].indexOf("stop_lon") != -1) {
							stop_lon = i;
						}
					} 
					
					if (stop_name == -1 || stop_id == -1 || stop_lat == -1 || stop_lon == -1) {
						System.out.println("Erreur lecture stops.txt");
						return;
					}
					
					//Read File Line By Line
					strLine = br.readLine();
					TrimmedParams commonName = null;
					List map = new ArrayList(1);
					while (strLine != null) {
						// A comma followed by a space, as inside stop names, becomes a space so
						// that it does not split a column.
						strLine = strLine.replace(", ", " ");
						
						cols = splitCsvLine(strLine);
						
						if (cols.length == cols.length) {
							// Rows whose coordinates do not parse get a distance of 10000, so they
							// always fail the 200 m test.
							int dis = (int) distanceMeters(userLatitude, userLongitude, cols[stop_lat], cols[stop_lon]);
							// commonName tracks the closest stop. Only a strictly smaller distance
							// replaces it, so on a tie the first stop read is kept.
							if (dis < 200) {
								TrimmedParams entry = new TrimmedParams(cols[stop_id], cols[stop_name], cols[stop_lat], cols[stop_lon]);
								entry.counter = dis;
								map.add(entry);
								if (commonName != null) {
									if (commonName != null && commonName.counter > dis) {
										commonName = entry;
									}
								} else {
									commonName = entry;
								}
							}
						}
						
						strLine = br.readLine();
					}
					
					//keep the stops named like the nearest one
					for (int i = 0; i < map.size(); i++) {
						// Keeps every nearby stop named like the closest one, such as two
						// platforms of one station, and records their ids in stopIdFilter.
						if (commonName.second.equals(((TrimmedParams) map.get(i)).second)) {
							stops.add(map.get(i));
							stopIdFilter.add(((TrimmedParams) map.get(i)).first);
						}
					}	

				} catch (Exception e) {//Catch exception if any
					e.printStackTrace();
				} finally {
					try {
						if (br != null) {
							br.close();
							isr.close();
						}
					} catch (Exception e1) {
					}	
				}
			} finally {
				
			}	
			
			// city becomes the name of this file's folder even when no stop was found. If no file
			// yields a stop, the last stops.txt examined decides city.
			city = stopsFile.getParentFile().getName();
		}
		
		if (scheduleFolder.isDirectory()) {
			File[] files = scheduleFolder.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					loadStopsRecursive(files[i]);
				}
			}
		}
	}
	
		/**
		 * Appends, without clearing, the stops whose name equals the query ("equals") or contains
		 * it (any other type). Both sides first lose '+' and spaces and are lowercased, so
		 * "Gare+Nord" matches "Gare Nord".
		 */
		private void loadStopsByName(String stopName, String type) {
			File stopsFile = resolveDataFile("stops.txt");
			BufferedReader br = null;
			InputStreamReader isr = null;
			
			FileInputStream fstream;
			String strLine;
			try {
				try {
					fstream = new FileInputStream(stopsFile);
					isr = new InputStreamReader(fstream, "iso-8859-1");
					br = new BufferedReader(isr);

					int stop_id = -1;
					int stop_name = -1;
					int stop_lat = -1;
					int stop_lon = -1;
					
					String[] cols = br.readLine().split(",");
					for (int i = 0; i < cols.length; i++) {
						if (cols[i].indexOf("stop_id") != -1) {
							stop_id = i;
						} else if (cols[i].indexOf("stop_name") != -1) {
							stop_name = i;
						} else if (cols[i].indexOf("stop_lat") != -1) {
							stop_lat = i;
						} else if (cols[i].indexOf("stop_lon") != -1) {
							stop_lon = i;
						}
					} 
					
					if (stop_name == -1 || stop_id == -1 || stop_lat == -1 || stop_lon == -1) {
						System.out.println("Erreur lecture stops.txt");
						return;
					}
					
					//Read File Line By Line
					strLine = br.readLine();
					// The normalized query replaces the parameter, so the comparisons below all
					// use the same form.
					stopName = stopName.replace("+", "").replace(" ", "").toLowerCase();
					while (strLine != null) {
						strLine = strLine.replace(", ", " ");
								
						cols = splitCsvLine(strLine);
						
						boolean isIt = false;
						String _stopName = cols[stop_name].replace("+", "").replace(" ", "").toLowerCase();
						// The "contains" mode also treats é and è as e and î as i on both sides.
						if (type.equals("equals")) {
							isIt = _stopName.equalsIgnoreCase(stopName);
						} else {
							isIt = _stopName.replace("é", "e").replace("è", "e").replace("î", "i").indexOf(stopName.replace("é", "e").replace("è", "e").replace("î", "i")) != -1;
						}
						
						if (isIt) {
							TrimmedParams stop = new TrimmedParams(cols[stop_id], cols[stop_name], cols[stop_lat], cols[stop_lon]);
							stops.add(stop);
							stopIdFilter.add(cols[stop_id]);
						}
						
						strLine = br.readLine();
					}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println("Stops by name " + stops.size() + " " + stopName);
		}
		
		// Sets city again from the folder that holds stops.txt.
		city = stopsFile.getParentFile().getName();
	}
	
	
	/**
	 * Read stop times data files.
	 */
	private void loadStopTimes() {
		// Relies on trips and stopIdFilter being loaded already, because readStopTimesFile filters
		// rows with both.
		stopTimes.clear();
		File stopsTimesFile = resolveDataFile("stop_times.txt");
		readStopTimesFile(stopsTimesFile);
		
		stopsTimesFile = resolveDataFile("stop_times2.txt");
		readStopTimesFile(stopsTimesFile);
	}
	
	/**
	 * Reads lines made of three '|'-separated fields, with no header line. Lines with any other
	 * field count are skipped, and so is a line identical to the one just kept. Only adjacent
	 * duplicates are caught.
	 */
	private static List readLines(File locationsFile) {
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		
		List stopEntries = new ArrayList(1);
		
		if (locationsFile == null || !locationsFile.exists()) {
			return stopEntries;
		}
		
		try {
			try {
				fstream = new FileInputStream(locationsFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				//Read File Line By Line
				strLine = br.readLine();				

				String previousLine = "";
				while (strLine != null) {
					String[] cols = strLine.split("\\|");
					
					// TransportLine receives fields 0, 2 and 1, in that order.
					if (cols.length == 3 && !strLine.equals(previousLine)) {
						stopEntries.add(new TransportLine(cols[0], cols[2], cols[1]));								
						previousLine = strLine;
					} 
					
					strLine = br.readLine();
				}
				
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println(stopEntries.size() + " lignes");
		}
		
		return stopEntries;
	}
	
	/**
	 * Tries the file "<city>-<line>-<direction>.txt", first with the line in lowercase and then in
	 * uppercase. If direction "1" has no file, the direction "0" file is read in reverse order.
	 * For example, "T1" in direction 1 can end up as "<city>-T1-0.txt" reversed.
	 */
	private List loadStationSequence(String busNumber, String direction, String t) {
		String lineCode = busNumber.toLowerCase();
		File locationsFile = resolveDataFile(city + "-" + lineCode + "-" + direction + ".txt");
		
		if (locationsFile == null || !locationsFile.exists()) {
			lineCode = busNumber.toUpperCase();
			locationsFile = resolveDataFile(city + "-" + lineCode + "-" + direction + ".txt");
		}
		
		boolean reverse = false;
		List stopEntries = new ArrayList(1);
		// This fallback applies only to direction "1"; a missing direction "0" file gets no
		// fallback.
		if ((locationsFile == null || !locationsFile.exists()) && direction.equals("1")) {
			direction = "0";
			reverse = true;
			locationsFile = resolveDataFile(city + "-" + lineCode + "-" + direction + ".txt");
		}
		
		// A file that does not exist makes FileInputStream throw; the catch below then leaves the
		// list empty.
		if (locationsFile == null) {
			return stopEntries;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		
		try {
			try {
				fstream = new FileInputStream(locationsFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				while ((strLine = br.readLine()) != null)   {
					String cols[] = strLine.split("\\|");
					if (cols.length >= 2) {
						if (!reverse) {
							stopEntries.add(new TransitDeparture(cols[0], busNumber, cols[1], t));
						} else {
							// Inserting each row at index 0 reverses the file's order.
							stopEntries.add(0, new TransitDeparture(cols[0], busNumber, cols[1], t));
						}
					} 
				}
				
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println(stopEntries.size() + " stations");
		}
		
		return stopEntries;
	}
	
	
	/**
	 * Adds to stopTimes one entry for each row whose stop passes stopIdFilter and whose trip is
	 * loaded. The route, direction and service come from that trip.
	 */
	private void readStopTimesFile(File stopsTimesFile) {
		if (!stopsTimesFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		try {
			try {
				fstream = new FileInputStream(stopsTimesFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				int stop_id = -1;
				int arrival_time = -1;
				int trip_id = -1;
				int stop_sequence = -1;
				
				// The header is parsed with splitCsvLine, but data fields are cut with getField at
				// every comma.
				String[] cols = splitCsvLine(br.readLine());
				for (int i = 0; i < cols.length; i++) {
					if (cols[i].indexOf("trip_id") != -1) {
						trip_id = i;
					} else if (cols[i].indexOf("stop_id") != -1) {
						stop_id = i;
					} else if (cols[i].indexOf("stop_sequence") != -1) {
						stop_sequence = i;
					} else if (cols[i].indexOf("arrival_time") != -1) {
						arrival_time = i;
					}
				} 
				
				// A stop times file without these columns is skipped.
				if (stop_id == -1 || trip_id == -1 || arrival_time == -1) {
					System.out.println("Erreur lecture stoptimes.txt");
					return;
				}
				
				//Read File Line By Line
				strLine = br.readLine();
				while (strLine != null) {
					// Quotes are removed before cutting, so a quoted comma still separates fields.
					strLine = strLine.replace("\"", "");
					String stopId = getField(strLine, stop_id, ",");
					String tripId = getField(strLine, trip_id, ",");
					String arrivalTime = getField(strLine, arrival_time, ",");
					// Without a stop_sequence column the index is -1. getField never reaches -1,
					// so it returns the row's last field.
					String stopSequence = getField(strLine, stop_sequence, ","); 
					
					ResultEntry trip = getTrip(tripId);
					
					//keep stop times of the filtered stops with a known trip
					if ((stopIdFilter.size() == 0) || (stopIdFilter.size() != 0 && stopIdFilter.contains(stopId))) {
						// A trip that is absent from trips, because it was filtered out by route
						// or direction or never read, drops the row.
						if (trip != null) {
							stopTimes.add(new StopTime(tripId, stopId, stopSequence, trip.pageContent, trip.pageTitle, arrivalTime, trip.pageUrl));
						}
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println("times " + stopTimes.size());
		}
	}
	
	/**
	 * Returns null when the trip id has not been loaded.
	 */
	private ResultEntry getTrip(String t) {
		if (trips.containsKey(t)) {
			return (ResultEntry) trips.get(t);
		} else {
			return null;
		}
	}
	
	private static boolean isTimeInFuture(String departureTime) {
		// Expects "H:MM" or "HH:MM:SS" and ignores seconds. Non-numeric parts throw
		// NumberFormatException.
		String[] timeItems = departureTime.split(":");
		
		//rebuild time
		DateTime date = new DateTime();
		// Hours past midnight such as "25:10" become 1:10 on the next day.
		int hour = Integer.valueOf(timeItems[0]) % 24;
		int minute = Integer.valueOf(timeItems[1]);
		// plusDays adds one day per 24 hours, so "25:10" becomes 1:10 on the next day.
		DateTime time = new DateTime(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), hour, minute, 0).plusDays(Integer.valueOf(timeItems[0]) / 24);
		
		// The comparison is strict and uses the current time. At 14:30:20, "14:30:00" gives false
		// and "14:31:00" gives true.
		return date.isBefore(time);
	}
	
	
	//Return true if service_id is found in the active calendars
	private boolean isActiveService(String serviceId) {
		// True when any loaded calendar entry, from a calendar row or a type 1 date, carries this
		// service id.
		for (int i = 0; i < calendars.size(); i++) {
			if (serviceId.equals(((MarketDayInfo) calendars.get(i)).code)) {
				return true;  
			}
		}

		return false;
	}
	

	/**
	 * Read trips data files.
	 */
	private void loadTrips(String routeId, String serviceDirection) {
		// trips is cleared, but tripDirections keeps keys from earlier loads. trips2.txt rows with
		// an existing trip id replace the trips.txt entry.
		trips.clear();
		File tripsFile = resolveDataFile("trips.txt");
		readTripsFile(tripsFile, routeId, serviceDirection);
		
		tripsFile = resolveDataFile("trips2.txt");
		readTripsFile(tripsFile, routeId, serviceDirection);		
	}
	
	/**
	 * Reads trips, keeping those that match the optional route and direction filters. When
	 * direction_id is absent, the direction comes from the route id's letters through
	 * computeDirections.
	 */
	private void readTripsFile(File tripsFile, String routeId, String serviceDirection) {
		if (!tripsFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		try {
			try {
				fstream = new FileInputStream(tripsFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				int route_id = -1;
				int trip_id = -1;
				int directionId = -1;
				int service_id = -1;
				int tripHeadsign = -1;
				
				// The header is split on plain commas.
				String[] cols = br.readLine().split(",");
				for (int i = 0; i < cols.length; i++) {
					if (cols[i].indexOf("route_id") != -1) {
						route_id = i;
					} else if (cols[i].indexOf("trip_id") != -1) {
						trip_id = i;
					} else if (cols[i].indexOf("direction_id") != -1) {
						directionId = i;
					} else if (cols[i].indexOf("service_id") != -1) {
						service_id = i;
					} else if (cols[i].indexOf("trip_headsign") != -1) {
						tripHeadsign = i;
					} 
				} 
				
				// trip_headsign is required only when headsigns are used; direction_id is always
				// optional.
				if (route_id == -1 || trip_id == -1 || service_id == -1 || (tripHeadsign == -1 && useHeadsign)) {
					System.out.println(useHeadsign);
					System.out.println("Erreur lecture trips.txt");
					return;
				}
				
				TreeMap directions = null;
				
				// computeDirections reloads routes, clearing and refilling the routes list.
				if (directionId == -1) {
					if (false) {
						System.out.println("compute direction");
					}
					directions = computeDirections();
				} 
				
				// Only the direction and headsign columns set the length check. When both are
				// absent, higherColumn is -1 and every row passes it.
				int higherColumn = Math.max(directionId, tripHeadsign);
				
				//Read File Line By Line
				strLine = br.readLine();
				while (strLine != null) {
					cols = splitCsvLine(strLine);
					if (cols.length > higherColumn) {
						String tripId = cols[trip_id];
						String serviceOffer = "";
						if (directionId != -1) {
							serviceOffer = cols[directionId];
						} else {
							// A route whose id has no direction letter maps to ""; a route id
							// missing from routes gives null. With a non-empty direction filter, a
							// null direction never matches.
							serviceOffer = (String) directions.get(stripLeadingZeros(cols[route_id]));
						}
						
						// An empty routeId or serviceDirection keeps all values.
						if ((routeId.equals("") || routeId.equals(stripLeadingZeros(cols[route_id]))) && 
								(serviceDirection.equals("") || serviceDirection.equals(serviceOffer))) {
							String headSign = "";
							if (useHeadsign) {
								headSign = cols[tripHeadsign] ;
							}
							// ResultEntry receives route id, trip id, direction, service id and
							// headsign, keyed by trip id.
							trips.put(tripId, new ResultEntry(stripLeadingZeros(cols[route_id]), tripId, serviceOffer, cols[service_id], headSign));
							
							String routeIdAndDirectionId = stripLeadingZeros(cols[route_id]) + "," + serviceOffer;
							// Each route-and-direction key keeps the headsign of the last matching
							// trip read.
							tripDirections.put(routeIdAndDirectionId, headSign);
						}
					} else {
						System.out.println("Attention, rejet ligne");
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println("trips " + trips.size() + " " + this.tripDirections.size());
		}
	}

	/**
	 * Adds stops from one file, skipping any stop the list already contains by equals. It does not
	 * touch stopIdFilter.
	 */
	private void readStopsFile(File locationsFile) {
		if (!locationsFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;
		String strLine;
		try {
			try {
				fstream = new FileInputStream(locationsFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				int stop_id = -1;
				int stop_name = -1;
				int stop_lat = -1;
				int stop_lon = -1;
				
				String[] cols = splitCsvLine(br.readLine());
				for (int i = 0; i < cols.length; i++) {
					if (cols[i].indexOf("stop_id") != -1) {
						stop_id = i;
					} else if (cols[i].indexOf("stop_name") != -1) {
						stop_name = i;
					} else if (cols[i].indexOf("stop_lat") != -1) {
						stop_lat = i;
					} else if (cols[i].indexOf("stop_lon") != -1) {
						stop_lon = i;
					}
				} 
				
				if (stop_name == -1 || stop_id == -1 || stop_lat == -1 || stop_lon == -1) {
					System.out.println("Erreur lecture stops.txt");
					return;
				}
				
				//Read File Line By Line
				strLine = br.readLine();
				while (strLine != null) {
					cols = splitCsvLine(strLine);
					
					// Rows need at least five columns, whichever indices the header gave.
					if (cols.length >= 5) {
						TrimmedParams stop = new TrimmedParams(cols[stop_id], cols[stop_name], cols[stop_lat], cols[stop_lon]);
						
						if (!stops.contains(stop)) {
							stops.add(stop);
						}							
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println(stops.size() + " stations");
		}
	}
	
	/**
	 * Read calendar dates and calendar data files.
	 * 
	 * service_id,date,exception_type
	 * Exception_type 1 : Service added for the specified date 
	 * Exception_type 2 : Service removed for the specified date 
	 */
	private void loadCalendars() {
		// Calendar dates come first so that type 2 removals are known when calendar rows are
		// checked. Type 1 additions go straight into calendars.
		calendars.clear();
		serviceExceptions.clear();
		
		File calendarDatesFile = resolveDataFile("calendar_dates.txt");
		readCalendarDatesFile(calendarDatesFile);
		
		calendarDatesFile = resolveDataFile("calendar_dates2.txt");
		readCalendarDatesFile(calendarDatesFile);
		
		File calendarFile = resolveDataFile("calendar.txt");
		readCalendarFile(calendarFile);
		
		calendarFile = resolveDataFile("calendar2.txt");		
		readCalendarFile(calendarFile);
	}
	
	// service_id,monday,tuesday,wednesday,thursday,friday,saturday,sunday,start_date,end_date
	private void readCalendarFile(File calendarFile) {
		// Adds each calendar row whose date range covers today and whose flag for today's weekday
		// is set, unless the service is removed today.
		if (!calendarFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;		
		String strLine;
		try {
			try {
				fstream = new FileInputStream(calendarFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				//remove header
				strLine = br.readLine();
				
				strLine = br.readLine();
				new MarketDayInfo(strLine);

				//Read File Line By Line
				while (strLine != null) {
					MarketDayInfo item = new MarketDayInfo(strLine);
					
					// The interval's end is exclusive, so one day is added and a service still
					// counts on the whole of its end date.
					Interval interval = new Interval(item.startDate, item.endDate.plusDays(1));
					
					DateTime date = new DateTime();
					
					boolean addIt = false;
					if (interval.contains(date)) {
						// Joda numbers weekdays 1 for Monday to 7 for Sunday, and each number is
						// paired with one flag of the item.
						int dayOfWeek = date.getDayOfWeek();
						if (dayOfWeek == 1 && item.open || dayOfWeek == 2 && item.morningOpen ||
								dayOfWeek == 3 && item.afternoonOpen || dayOfWeek == 4 && item.saturdayOpen ||
								dayOfWeek == 5 && item.sundayOpen || dayOfWeek == 6 && item.holidayFlag || dayOfWeek == 7 && item.specialFlag) {
							addIt = true;
						}
					}
					
					if (addIt && !serviceExceptions.contains(item.code)) {
						calendars.add(item);
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println("calendar " + calendars.size());
		}
	}
	
	/**
	 * Read calendar dates data file.
	 * 
	 * service_id,date,exception_type
	 */
	private void readCalendarDatesFile(File calendarDatesFile) {
		// Columns are read at fixed positions 0, 1 and 2 rather than from the header. Only rows
		// dated today are used, and exception types other than 1 and 2 are ignored.
		if (!calendarDatesFile.exists()) {
			return;
		}
		
		BufferedReader br = null;
		InputStreamReader isr = null;
		
		FileInputStream fstream;		
		String strLine;
		try {
			try {
				fstream = new FileInputStream(calendarDatesFile);
				isr = new InputStreamReader(fstream, "utf-8"); 
				br = new BufferedReader(isr);
				
				//remove header
				strLine = br.readLine();
				
				strLine = br.readLine();

				Calendar gc = new GregorianCalendar();
				SimpleDateFormat fc = new SimpleDateFormat("yyyyMMdd");
				// Today as yyyyMMdd, in the default time zone, is compared as text with the date
				// column.
				String formatted = fc.format(gc.getTime());
				
				//Read File Line By Line
				while (strLine != null) {
					strLine = strLine.replace("\"", "");
					String[] cols = strLine.split(",");
					if (cols.length >= 3) {
						if (formatted.equals(cols[1])) {
							String exception_type = cols[2];
							if (exception_type.equals("1")) {
								calendars.add(new MarketDayInfo(cols[0], formatted));
							} else if (exception_type.equals("2")) {
								serviceExceptions.add(cols[0]);
							}
						}
					}
					
					strLine = br.readLine();
				}
			} catch (Exception e) {//Catch exception if any
				e.printStackTrace();
			} finally {
				try {
					if (br != null) {
						br.close();
						isr.close();
					}
				} catch (Exception e1) {
				}	
			}
		} finally {
			
		}	
		
		if (false) {
			System.out.println("calendar dates " + calendars.size() + " exceptions " + serviceExceptions.size());
		}
	}
	
	/**
	 * Reloads everything for one route. Routes are loaded first because resolveStopId reads them,
	 * and the resolved id then limits trips and, through them, stop times.
	 */
	private void reload(boolean checkForFutureDepartures, String routeName, String serviceDirection) {
		loadRoutes();
		String busName = this.resolveStopId(routeName, serviceDirection);
		
		// stops is rebuilt from stops.txt and stops2.txt, while stopIdFilter keeps the ids from
		// earlier loads.
		stops.clear();
		
		File locationsFile = resolveDataFile("stops.txt");
		readStopsFile(locationsFile);
		
		locationsFile = resolveDataFile("stops2.txt");
		readStopsFile(locationsFile);
		
		loadCalendars();
		loadTrips(busName , serviceDirection);
		loadStopTimes();
	}
	
	/**
	 * An 8-character "08:05:00" becomes "08h 05"; any other length, such as "8:05:00", is returned
	 * unchanged.
	 */
	private static String formatTime(String departureTime) {
		if (departureTime.length() == 8) {
			departureTime = departureTime.substring(0, 2) + "h " +  departureTime.substring(3, 5);
		}
		
		return departureTime;
	}
	
	//remove leading 0 
	private String stripLeadingZeros(String code) {
		// Trims and removes one leading '0' per pass until none is left. "  007 " gives "7", "0 5"
		// gives "5", and "000" gives "".
		String stripped = code;
		do {
			stripped = stripped.trim();
			if (stripped.startsWith("0")) {
				stripped = stripped.substring(1);
			} else {
				break;
			}				
		} while (true);
		
		return stripped;
	}
	
	/**
	 * Reloads routes and maps each route code to the "0", "1" or "" that getDirectionCode derives
	 * from it.
	 */
	private TreeMap computeDirections() {
		loadRoutes();
		
		TreeMap directions = new TreeMap();
		
		for (int i = 0; i < routes.size(); i++) {
			String direction = getDirectionCode(((StopRecord) routes.get(i)).code);
			directions.put(((StopRecord) routes.get(i)).code, direction);
		}
		
		return directions;
	}
	
	/**
	 * The last 'a' or 'r' in the lowercased code decides: 'a' gives "0" and 'r' gives "1". "12A"
	 * gives "0", "bar" gives "1", and "C3" gives "".
	 */
	private static String getDirectionCode(String stopCode) {
		stopCode = stopCode.toLowerCase().trim();
		for (int i = stopCode.length() - 1; i >= 0; i--) {
			if (stopCode.charAt(i) == 'a') {
				return "0";
			} else if (stopCode.charAt(i) == 'r') {
				return "1";
			}
		}
		
		return "";
	}
	
	/**
	 * Returns meters using the spherical law of cosines. Quotes around the values are removed
	 * first, and any parse failure returns 10000.
	 */
	private double distanceMeters(String lat1, String lng1, String lat2, String lon2) {
		lat1 = lat1.replace("\"", "");
		lat2 = lat2.replace("\"", "");
		
		lng1 = lng1.replace("\"", "");
		lon2 = lon2.replace("\"", "");
		
		try {
			double _lat1 = (Double.valueOf(lat1)).doubleValue();
			double _lat2 = (Double.valueOf(lat2)).doubleValue();
			
			
			double _lng1 = (Double.valueOf(lng1)).doubleValue();
			double _lon2 = (Double.valueOf(lon2)).doubleValue();
			
			// theta is the longitude difference in degrees; it is converted to radians inside the
			// cosine.
			double theta = _lng1 - _lon2;
			double dist = Math.acos(Math.sin(toRadians(_lat1)) * Math.sin(toRadians(_lat2)) + Math.cos(toRadians(_lat1)) * Math.cos(toRadians(_lat2)) * Math.cos(toRadians(theta)));
			// Degrees of arc times 60 give nautical miles, and times 1.1515 statute miles. With
			// the factors below, a 0.001 degree latitude change comes to about 111 m.
			dist = dist * 180 / Math.PI;
			dist = dist * 60 * 1.1515;
			
			String unit = "m";
			if (unit.equals("K")) {
				dist = dist * 1.609344;
			} else if (unit.equals("m")) {
				dist = dist * 1.609344;
				dist = dist * 1000;
			} else if (unit.equals("N")) {
				dist = dist * 0.8684;
			}
			
			return dist;
		} catch (Exception e) {
			return 10000;
		}
	}
	
	private static double toRadians(double deg) {
		return deg * Math.PI / 180;
	}
	
	/**
	 * Returns the zero-based field at position between separators. For "a,b,c", position 1 gives
	 * "b", while position 2 or any larger position gives "c", because the text after the last
	 * separator is returned.
	 */
	private static String getField(String strLine, int position, String separator) {
		int firstSeparator = -1;
		int separatorPos = strLine.indexOf(separator);
		int separatorCount = 0;
		while (separatorPos != -1) {
		    if (separatorCount++ == position) {
		    	return strLine.substring(firstSeparator + 1, separatorPos);
		    }
		    firstSeparator = separatorPos;
		    separatorPos = strLine.indexOf(separator, firstSeparator + 1);
		}
		
		return strLine.substring(firstSeparator + 1);
	}
}
