/*
 * Adds one link per qualifying evening programme of a channel. parseGuide reads blocks from
 * findStartIndex. Each DATE first emits the pending programme if it lasts over ten minutes, then
 * ends the scan if the new date is unparsable or more than windowMinutes from startHour on the day
 * dayOffset ahead. A programme is emitted only when a later DATE follows it. getProperty ignores
 * its argument and renders the trimmed page value with fixed labels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class TvSoireeTitrePage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvSoireeTitrePage() {
		pageInfo.label = Channel.TVSOIREETITRE.code;
		pageInfo.subLabel = Channel.TV_DETAIL.code;
		pageInfo.value = Channel.TVSOIREEMOBILE.title;
		sourceId = Channel.TVSOIREE_DETAIL.code;
	}

	@Override
	public final void parseGuide(String html, int channelIndex) {
		HtmlPageParser parser = new HtmlPageParser(html, categoryFilter, listBlock.getUrl());
		ArrayList<PositionedString> words = parser.splitBlocks();
		String titre = "", date = "", attributes = "", res = "";
		List<String> delimiters = Arrays.asList("<", ">");
		DateTime hourWindow = new DateTime(), startDate = hourWindow.plusDays(dayOffset);
		hourWindow = new DateTime(startDate.getYear(), startDate.getMonthOfYear(), startDate.getDayOfMonth(), startHour, 0, 0);

		int startIndex = findStartIndex(words);
		DateTimeFormatter dfbroadcast = DateTimeFormat.forPattern("yyyy-MM-dd");
		String dateBroadcast = dfbroadcast.print(startDate);
		// The default of 100 keeps a programme with a missing or unparsable DUREE above the
		// ten-minute cutoff.
		int duration = 100;
		for (int i = startIndex; i < words.size(); i++) {
			PositionedString ps = words.get(i);
			String line = ps.value;
			String content = applyReplacements(line, delimiters);
			if (line.startsWith("<DATE")) {
				if (!titre.equals("")) {
					String channel = (channelIndex / 2 + 1) + " ";
					// For example, channelIndex 2 with title X at 20h 50 gives "2 <name>. 20h 50,
					// X", with "Audiodescription, " before the title when it is flagged.
					String justAdded = channel + getChannels()[channelIndex + 1] + ". " + date + ", " + attributes + titre;
					if (duration > 10)
						addLink(justAdded, getChannels()[channelIndex] + "!!" + dateBroadcast + "!!" + res.substring(11, 16));
					// These are reset per programme so a flag or title does not carry over to the
					// next one.
					attributes = "";
					titre = "";
					duration = 100;
				}
				res = content;
				DateTime dt;
				try {
					dt = new DateTime(res);
				} catch (Exception e) {
					// An unparsable DATE ends parsing; the pending programme was already emitted
					// above.
					return;
				}
				Duration deltaMs = new Duration(hourWindow.getMillis(), dt.getMillis());
				// This is minutes from startHour:00; for example, 21:30 against 20:00 gives 90,
				// beyond which windowMinutes may end parsing.
				int deltaMinutes = (int) deltaMs.getMillis() / 60000;
				if (Math.abs(deltaMinutes) > windowMinutes)
					return;

				// Start label: 20:00 gives "20h" and 20:45 gives "20h 45".
				date = dt.getHourOfDay() + "h";
				if (dt.getMinuteOfHour() != 0)
					date += " " + dt.getMinuteOfHour();
			} else if (line.startsWith("<TITRE")) {
				titre = content;
			} else if (line.startsWith("<DUREE")) {
				try {
					duration = Integer.valueOf(content);
				} catch (NumberFormatException nfe) {
					duration = 100;
				}
			} else if (line.startsWith("<ATTRIBUTS")) {
				if (line.indexOf(">1<") != -1)
					attributes = "Audiodescription, ";
			}
		}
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
