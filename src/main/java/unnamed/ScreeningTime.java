package unnamed;

import org.joda.time.DateTime;

/**
 * One forecast slot: its time, temperature (label), sky description (link), wind speed and
 * direction.
 */
public final class ScreeningTime {
	public DateTime date;
	public String label;
	public String link;
	public String speed;
	public String wind;

	public ScreeningTime(String isoDate, String label, String link, String speed, String wind) {
		this.date = new DateTime(isoDate);
		this.label = label;
		this.link = link;
		this.speed = speed;
		this.wind = wind;
	}
}
