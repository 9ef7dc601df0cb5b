/*
 * Renders the HTML detail of one TV programme. checkArguments stores the day, channel and date
 * codes. loadPage calls saveStats, then puts the cached file for that day and channel into
 * resultHtml, or a no-programme message if there is none. getProperty parses guide blocks, finds
 * the DATE matching the stored date, and collects the tags that follow into one section built by
 * buildHtmlSection. checkArguments must run first, because both loadPage and getProperty read the
 * fields it sets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

public class TvProgramPage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvProgramPage() {
		pageInfo.label = Channel.TV_DETAIL.code;
		pageInfo.value = Channel.TV_DETAIL.title + ", Plurimedia.fr\n";
		listBlock.mode = 3;
	}

	/**
	 * getProperty returns this when no DATE matches, and loadPage uses it when the cache lookup
	 * gives null.
	 */
	private String noProgramMessage = "Aucun programme disponible, vérifiez votre saisie\n";

	@Override
	public final String getProperty(String propertyName) {
		// The argument is passed to HtmlPageParser as the page text and split into tag blocks.
		HtmlPageParser parser = new HtmlPageParser(propertyName, categoryFilter, listBlock.getUrl());
		ArrayList<PositionedString> words = parser.splitBlocks();
		String concatEpisode = "", dateString = "", titre = "", realisation = "", person = "", attributes = "", summary = "", category = "", outputString = "", duration = "", current = "", lastLabel = "";
		boolean zeroFound = false;
		int startIndex = -1;
		List<String> delimiters = Arrays.asList("<", ">");

		// searching our program start date in list
		for (int i = 0; startIndex == -1 && i < words.size(); i++) {
			PositionedString ps = words.get(i);
			String line = ps.value;
			// A start is a DATE block that contains "T" plus the stored date string; for example,
			// date "20:50" matches a value containing "T20:50".
			if (line.startsWith("<DATE") && line.indexOf("T" + this.date) != -1)
				startIndex = i;
		}
		if (startIndex == -1)
			return noProgramMessage;

		// zeroFound ends the scan at the next DATE after a title, so only one programme is
		// rendered.
		for (int i = startIndex; !zeroFound && i < words.size(); i++) {
			PositionedString ps = words.get(i);
			String line = ps.value;
			// Each tag below overwrites or extends one field. TEXTE type 1 resets the summary,
			// while types 2 and 3 append to it.
			String content = applyReplacements(line, delimiters);
			if (line.startsWith("<DATE")) {
				// A DATE after a title closes this programme: its section is appended and the loop
				// stops. titre is cleared so the check after the loop does not append it again.
				if (!titre.equals("")) {
					concatEpisode += "\n" + buildHtmlSection(dateString, titre, attributes, category, person, realisation, summary);
					zeroFound = true;
					titre = "";
				} else {
					DateTime dt = new DateTime(content);
					// The first DATE builds the heading: 20:05 gives "<day name>, 20h 5", because
					// minutes are not zero-padded.
					dateString = formatDayName(dt) + ", " + dt.getHourOfDay() + "h " + dt.getMinuteOfHour();
				}
			} else if (line.startsWith("<ANNEE"))
				realisation = "Réalisation " + content;
			else if (line.startsWith("<SOUSTITRE")) {
				// subtitle lines are skipped
			} else if (line.startsWith("<LIBELLE"))
				current = content;
			else if (line.startsWith("<TEXTE TYPE=\"S"))
				summary = "<p>" + content + "</p>";
			else if (line.startsWith("<TEXTESPORT"))
				summary = "<p>" + content + "</p>";
			else if (line.startsWith("<TEXTE TYPE=\"1"))
				summary = "<p>Première partie. " + content + "</p>";
			else if (line.startsWith("<TEXTE TYPE=\"2"))
				summary += "\n<p>Deuxième partie. " + content + "</p>";
			else if (line.startsWith("<TEXTE TYPE=\"3"))
				summary += "\n<p>Troisième partie. " + content + "</p>";
			else if (line.startsWith("<TEXTE TYPE=\"Texte 300"))
				summary = "<p>" + content + "</p>";
			else if (line.startsWith("<TITRE"))
				titre = content;
			else if (line.startsWith("<DUREE"))
				duration = "durée " + content + " minutes";
			else if (line.startsWith("<PERSONNE")) {
				// People under the same LIBELLE are joined with commas, and a new label starts a
				// new line. For example, two actors then a director give "<br />\nActeur : A, B<br
				// />\nRéalisateur : C".
				if (current.equals(lastLabel))
					person += ", " + parseResponse(line);
				else {
					person += "<br />\n" + current + " : " + parseResponse(line);
					lastLabel = current;
				}
			} else if (line.startsWith("<ATTRIBUTS")) {
				// Audiodescription is flagged only when the block contains the literal ">1<".
				if (line.indexOf(">1<") != -1)
					attributes = "Audiodescription, ";
			} else if (line.startsWith("<GENRE"))
				category = content + ", " + duration;
		}

		// Reached when the blocks run out before a second DATE; the pending programme is appended
		// if a title was seen.
		if (!titre.equals(""))
			concatEpisode += "\n" + buildHtmlSection(dateString, titre, attributes, category, person, realisation, summary);
		// Replaces every "<p><br />" in the assembled text with "<p>".
		outputString = concatEpisode.replace("<p><br />", "<p>");
		return outputString;
	}

	@Override
	public final String getSourceCode() {
		return Channel.TV.code;
	}

	/**
	 * Filled by checkArguments; getProperty searches for date and loadPage uses dayCode and
	 * channelCode as the cache key.
	 */
	private String date = "", channelCode = "", dayCode = "";

	@Override
	public final void checkArguments(String[] args) {
		// A null array or one whose length is not three is ignored, and the fields keep their
		// previous values.
		if (args != null && args.length == 3) {
			try {
				this.dayCode = args[0];
				this.channelCode = args[1];
				this.date = args[2];
			} catch (Exception e) {
			}
		}
	}

	@Override
	public final void loadPage() {
		saveStats();
		String cachedString = readCachedFile(dayCode, channelCode);
		// A null cache result becomes the no-programme message, so resultHtml is never set to null
		// here.
		if (cachedString == null)
			cachedString = this.noProgramMessage;
		this.resultHtml = cachedString;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
