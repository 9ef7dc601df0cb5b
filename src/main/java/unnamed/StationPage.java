package unnamed;

import java.util.List;

/**
 * Base page of the city networks: line search, stations of a line and next departures at a stop,
 * read by TransitSchedule from the network's GTFS files or from its real-time service.
 * 
 * Values received (separated by "!!"): none or a text searches lines and stops; "n", stop name
 * gives the next passages at the stop; line, direction lists the stations of the line; line,
 * direction, stop id, encoded stop name gives the departures at that stop; seven values give both
 * directions.
 */
public abstract class StationPage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	/** Folder of the network's data files, also the real-time switch (ratp, lyon, nantes, toulouse) */
	protected String slug = "";

	/** Directions are named by the trips' headsign; when false, by the line's long name */
	protected boolean useHeadsign = true;

	protected final void applyConfig(RatpRoute route, String slug) {
		this.slug = slug;
		pageInfo.label = route.code;
		pageInfo.subLabel = route.code;
		pageInfo.value = route.title + ", " + TransitNetwork.labelFor(slug) + "\n";
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
	}

	/**
	 * Nothing is fetched here: the schedule is read in getProperty.
	 */
	@Override
	public void loadPage() {
		saveStats();
		resultHtml = "Horaires des transports, gtfs et temps réel";
	}

	@Override
	public String getProperty(String content) {
		UrlCodec codec = new UrlCodec();
		String[] values = (arguments == null) ? new String[0] : arguments;
		// The mobile application sends a link value back encoded, as one value.
		if (values.length == 1) {
			values = codec.decodeText(values[0]).split("!!");
		}

		// A new schedule per request: its stop lists are never cleared.
		TransitSchedule schedule = new TransitSchedule(slug, useHeadsign);
		ItineraryResult result;
		if (values.length <= 1) {
			String text = (values.length == 0 || values[0].trim().equals("")) ? "*" : values[0];
			result = schedule.searchLines(text);
		} else if (values[0].equals("n")) {
			List passages = schedule.getNextPassages(values[1]);
			result = new ItineraryResult();
			for (int i = 0; i < passages.size(); i++) {
				result.addUnique((String) passages.get(i), "*");
			}
			result.title = values[1].replace("+", " ") + ", prochains passages";
		} else if (values.length < 4) {
			result = schedule.getLineStations(values[0], values[1]);
		} else if (values.length < 7) {
			result = schedule.getDepartures(values[0], values[1], values[2], codec.decodeText(values[3]));
		} else {
			result = schedule.getDeparturesBothDirections(values[0], values[1], values[2], codec.decodeText(values[3]), values[4], values[5], values[6]);
		}

		for (int i = 0; i < result.keys.size(); i++) {
			addLink(result.keys.get(i), result.values.get(i));
		}
		return renderState(result.title);
	}
}
