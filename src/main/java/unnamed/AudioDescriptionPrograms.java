/*
 * Lists the audio-described programmes for the day selected by dayOffset. getProperty adds
 * next-day and previous-day entries within offsets 0 to 8 and renders the prompt. parseGuide walks
 * the tag blocks from findStartIndex and collects the DATE, TITRE, DUREE and ATTRIBUTS values of
 * each programme. It emits a programme only when the following DATE tag arrives, and only if it is
 * flagged for audio description and lasts more than 10 minutes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Programs with audiodescription.
 */
public final class AudioDescriptionPrograms extends PlurimediaGuide
implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public AudioDescriptionPrograms() {
		pageInfo.label = Channel.TVAUDIODESCRIPTION_DETAIL.code;
		pageInfo.subLabel = Channel.TV_DETAIL.code;
		pageInfo.value = Channel.TVAUDIODESCRIPTION.title;
		sourceId = Channel.TVAUDIODESCRIPTION_DETAIL.code;
	}

	@Override
	public final String getProperty(String htmlContent) {
		DateTime dateTime = new DateTime();
		// A next-day entry is added only up to offset 7; for example, dayOffset 2 adds an entry
		// with value "3!!8".
		if (dayOffset < 8) {
			DateTime nextDay = dateTime.plusDays(dayOffset + 1);
			addEntry(formatDayName(nextDay) + " en audiodescription", (dayOffset + 1) + "!!8", "", Channel.TVAUDIODESCRIPTION_DETAIL.code);
		}
		// A previous-day entry is added only once the page is past today.
		if (dayOffset > 0) {
			DateTime previousDay = dateTime.plusDays(dayOffset - 1);
			addEntry(formatDayName(previousDay) + " en audiodescription", (dayOffset - 1) + "!!8", "", Channel.TVAUDIODESCRIPTION_DETAIL.code);
		}
		return renderWithLabels(formatDayName(dateTime.plusDays(dayOffset)) + " S" + "\u00e9" + "lectionnez un programme",
				Channel.TVAUDIODESCRIPTION.code + "/0", Channel.TVAUDIODESCRIPTION.title);
	}
	@Override
	public final void parseGuide(String htmlContent, int channelIndex) {
		HtmlPageParser parser = new HtmlPageParser(htmlContent, categoryFilter, listBlock.getUrl());
		ArrayList tags = parser.splitBlocks();
		List delimiters = Arrays.asList(new String[] { "<", ">" });
		String hourLabel = "";
		String title = "";
		String audioLabel = "";
		DateTime now = new DateTime();
		DateTime day = now.plusDays(dayOffset);
		// Anchors the time check at startHour:00 on the selected day.
		DateTime dayStart = new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), startHour, 0, 0);
		int first = findStartIndex(tags);
		String startDate = "";
		DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
		String dayText = formatter.print(day);
		// Defaults to 100 so that a programme with no DUREE tag still passes the
		// more-than-10-minutes test.
		int duration = 100;
		for (int k = first; k < tags.size(); k++) {
			String tag = ((PositionedString) tags.get(k)).value;
			String value = applyReplacements(tag, delimiters);
			if (tag.startsWith("<DATE")) {
				// A new DATE tag closes the previous programme
				if (!title.equals("")) {
					// Channels are read in pairs, with the code at channelIndex and the name at
					// channelIndex + 1; for example, channelIndex 4 gives the number "3 ".
					String number = (channelIndex / 2 + 1) + " ";
					String label = number + getChannels()[channelIndex + 1] + ". " + hourLabel
							+ ", " + audioLabel + title;
					if (!audioLabel.equals("") && duration > 10) {
						// Only audio-described programmes reach this point, so the repeated prefix
						// is removed from the visible label.
						addLink(label.replace("Audiodescription, ", ""),
								getChannels()[channelIndex] + "!!" + dayText + "!!" + startDate.substring(11, 16));
					}
					audioLabel = "";
					title = "";
					duration = 100;
				}
				// Keeps the raw DATE text so that the programme can be flushed when the next DATE
				// tag arrives.
				startDate = value;
				DateTime showTime;
				try {
					showTime = new DateTime(value);
				} catch (Exception e) {
					// An unparseable date ends parsing, but links already added are kept.
					return;
				}
				long minutes = (int) new Duration(dayStart.getMillis(), showTime.getMillis()).getMillis() / 60000;
				// 1380 minutes is 23 hours, so a show more than that far from dayStart stops the
				// scan.
				if (Math.abs(minutes) > 1380L) {
					return;
				}
				// 20:45 gives "20h 45", and 21:00 gives "21h".
				hourLabel = showTime.getHourOfDay() + "h";
				if (showTime.getMinuteOfHour() != 0) {
					hourLabel = hourLabel + " " + showTime.getMinuteOfHour();
				}
			} else if (tag.startsWith("<TITRE")) {
				title = value;
			} else if (tag.startsWith("<DUREE")) {
				try {
					duration = Integer.valueOf(value);
				} catch (NumberFormatException e) {
					duration = 100;
				}
			} else if (tag.startsWith("<ATTRIBUTS")) {
				// An attribute block containing ">1<" marks the programme as audio-described.
				if (tag.indexOf(">1<") != -1) {
					audioLabel = "Audiodescription, ";
				}
			}
		}
	}
	@Override
	public final String getSourceCode() {
		return Channel.TV.code;
	}
}
