/*
 * Produces one evening link per channel for the mobile listing. parseGuide walks a channel's
 * blocks from findStartIndex. It stops at the first DATE that cannot be parsed or lies more than
 * windowMinutes from startHour on the day dayOffset ahead. The first programme over ten minutes
 * gives the link text and target, and at most one later one is appended as "suivi de". getProperty
 * ignores its argument and renders the trimmed page value with fixed labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class TvSoireeMobilePage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvSoireeMobilePage() {
		pageInfo.label = Channel.TVSOIREEMOBILE.code;
		pageInfo.subLabel = Channel.TVSOIREEMOBILE_DETAIL.code;
		pageInfo.value = Channel.TVSOIREEMOBILE.title;
		sourceId = Channel.TVSOIREE_DETAIL.code;
	}

	@Override
	public final void parseGuide(String html, int channelIndex) {
		HtmlPageParser parser = new HtmlPageParser(html, categoryFilter, listBlock.getUrl());
		ArrayList<PositionedString> words = parser.splitBlocks();
		String titre = "", date = "", dateBroadcast = "", res = "", linkTarget = "";
		List<String> delimiters = Arrays.asList("<", ">");
		DateTime hourWindow = new DateTime(), startDate = hourWindow.plusDays(dayOffset);
		// The window is startHour:00 on the target day; for example, dayOffset 1 and startHour 20
		// give tomorrow at 20:00.
		hourWindow = new DateTime(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), startHour, 0, 0);

		int startIndex = findStartIndex(words);
		DateTimeFormatter dfbroadcast = DateTimeFormat.forPattern("yyyy-MM-dd");
		dateBroadcast = dfbroadcast.print(startDate);
		// The default of 100 keeps a programme with a missing or unparsable DUREE above the
		// ten-minute cutoff.
		int duration = 100;
		for (int i = startIndex; i < words.size(); i++) {
			PositionedString ps = words.get(i);
			String line = ps.value;
			String content = applyReplacements(line, delimiters);
			if (line.startsWith("<DATE")) {
				if (!titre.equals("")) {
					if (duration > 10) {
						// Channels come in code/name pairs: channelIndex 4 gives the number "3 "
						// and the name at index 5.
						String channel = (channelIndex / 2 + 1) + " ";
						if (res.equals("")) {
							res = channel + getChannels()[channelIndex + 1] + ". " + titre;
							// The target is code!!yyyy-MM-dd!!HH:mm, where characters 11 to 15 of
							// an ISO yyyy-MM-ddTHH:mm value are the hour and minute.
							linkTarget = getChannels()[channelIndex] + "!!" + dateBroadcast + "!!"
									+ date.substring(11, 16);
						} else {
							// Only one follow-up title is added; later qualifying programmes are
							// ignored.
							if (res.indexOf("suivi de") == -1)
								res += ". suivi de " + titre;
						}
					}
					duration = 100;
				}
				date = content;
				DateTime dt;
				try {
					dt = new DateTime(date);
				} catch (Exception e) {
					// An unparsable DATE ends the scan and keeps what was built.
					break;
				}
				Duration deltaMs = new Duration(hourWindow.getMillis(), dt.getMillis());
				// This is minutes from the window start: 21:30 against 20:00 gives 90, and a gap
				// beyond windowMinutes in either direction ends the scan.
				int deltaMinutes = (int) deltaMs.getMillis() / 60000;
				if (Math.abs(deltaMinutes) > windowMinutes) {
					break;
				}
			} else if (line.startsWith("<DUREE")) {
				try {
					duration = Integer.valueOf(content);
				} catch (NumberFormatException nfe) {
					duration = 100;
				}
			} else if (line.startsWith("<TITRE")) {
				titre = content;
			}
		}
		// Called even when nothing qualified, with empty text and target.
		addLink(res, linkTarget);
	}

	@Override
	public final String getProperty(String html) {
		html = pageInfo.getValue().trim();
		pageInfo.value = html;
		return renderWithLabels(
				"La soirée, sélectionnez un programme pour accéder au détail",
				Category.VIEPRATIQUE.code + "/blank",
				Category.VIEPRATIQUE.label
		);
	}
}
