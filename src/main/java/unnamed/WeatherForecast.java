/*
 * Builds an hourly forecast list from weather JSON for the latitude and longitude given as the
 * first two arguments. getProperty appends the optional place name from the third argument to the
 * title and stores it as a cookie and a favourite. It reads each temp, description, speed, deg and
 * dt_txt group into a ScreeningTime, then rewinds the scanner to measure the distance to the
 * returned city position. It then emits one link per forecast, skipping 3h slots and prefixing 0h
 * slots with the day name.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public final class WeatherForecast extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private List forecasts = new ArrayList(1);
	private String forecastUrl = "https://api.openweathermap.org/data/2.5/forecast?APPID=YOUR_OPENWEATHERMAP_APPID&lat=%1&lon=%2&units=metric&lang=fr";
	public WeatherForecast() {
		pageInfo.copyFrom(Channel.METEO_OPENWEATHER_DETAIL);
		listBlock.setUrl(forecastUrl);
		listBlock.setParams(new String[] { "%1", "%2" });
		listBlock.mode = 0;
		super.setBackLink(Channel.METEO_OPENWEATHER.code, Channel.METEO_OPENWEATHER.code + "/0", Channel.METEO_OPENWEATHER.title);
	}


	@Override
	public final String getProperty(String htmlContent) {
		String additionalTitle = "";
		if (this.arguments != null && this.arguments.length >= 3) {
			// For example, "Saint+Denis,93" becomes "Saint Denis 93".
			additionalTitle = this.arguments[2].replace("+", " ").replace(",", " ").trim();
			pageInfo.value = pageInfo.getValue().trim() + ", " + additionalTitle;
			if (context.connection != null) {
				// Stored as "lat!!lon!!name", the same shape as the commune link values.
				context.connection.addCookieValue(pageInfo.getLabel(), this.arguments[0] + "!!" + this.arguments[1] + "!!" + additionalTitle);
			}
		}
		String[] trsNames = {"é", "\\u00c9", "â", "\\u00e2", "ç", "\\u00e7", "è", "\\u00e8", "é", "\\u00e9", "ô", "\\u00f4"};
		for (int i = 0; i < trsNames.length; i += 2) {
			htmlContent = htmlContent.replace(trsNames[i + 1], trsNames[i]);
		}
		JsonScanner js = new JsonScanner(htmlContent);
		boolean stop = false;
		DecimalFormat formatter = new DecimalFormat("##", new DecimalFormatSymbols(Locale.FRENCH));
		// The pattern "##" with HALF_UP rounds to a whole number, so 12.5 becomes "13".
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		do {
			try {
				String rawUnits, temp = js.readDouble("\"temp\"");
				if (!temp.equals("")) {
					temp = formatter.format(Double.valueOf(temp));
					String desc = js.readQuoted("\"description\"");
					String speed = formatter.format(Double.valueOf(js.readDouble("\"speed\"")));
					String wind = String.valueOf(js.readDouble("\"deg\""));
					String date = js.readQuoted("\"dt_txt\"");
					// Turns the space-separated dt_txt into a T-separated form before it goes to
					// ScreeningTime.
					rawUnits = date.replace(" ", "T");
					forecasts.add(new ScreeningTime(rawUnits, temp, desc, speed, wind));
				} else	stop = true;
			} catch (JsonParseException e) { stop = true; }
		} while (!stop);
		// Rewinds the scanner so that the name, lat and lon lookup starts again from the top of
		// the reply.
		js.cursor = 0;
		String location = "";
		try {
			js.readQuoted("\"name\"");
			String	lat = js.readDouble("\"lat\"");
			String	lon = js.readDouble("\"lon\"");
			// The distance in metres is truncated to an int.
			int	geoDistance = (int) distanceMeters(lat, lon, this.arguments[0], this.arguments[1]);
			location = String.valueOf(geoDistance);
		} catch (JsonParseException e) { location = ""; }
		for (int i = 0; i < forecasts.size(); i++) {
			ScreeningTime f = (ScreeningTime) forecasts.get(i);
			DateTime dateTime = f.date;
			String object = dateTime.getHourOfDay() + "h, " + f.label + "°, " + f.link;
			// Midnight slots get the capitalised French weekday in front, as in "Mardi. 0h, ...".
			// 3h slots are dropped, and every link value is "*".
			if (dateTime.getHourOfDay() == 0) {
				String day = dateTime.dayOfWeek().getAsText(Locale.FRENCH);
				addLink(day.substring(0, 1).toUpperCase() + day.substring(1) + ". " + object, "*");
			} else if (dateTime.getHourOfDay() != 3)	addLink(object, "*");
		}
		getHeaders().title = "";
		textFilter.setFavourite(pageInfo.getLabel(), additionalTitle, this.arguments[0] + "!!" + this.arguments[1] + "!!" + additionalTitle);
		String title = "Sur un rayon de " + location + " m" + "\u00e8" + "tres";
		// The keyboard hint for adding a favourite is shown only when anchors are displayed.
		if (isAnchorDisplay()) {
			title += ", alt+r pour ajouter cette ville aux favoris";
		}
		return renderWithLabels(title, pageState.backUrl, pageState.backText);
	}
	@Override
	public final boolean isCaching() {
		return true;
	}
	@Override
	public final boolean isListOnly() {
		return false;
	}
	@Override
	public final boolean keepMarkup() {
		return true;
	}
}
