/*
 * Builds an evening TV listing from a per-channel XML guide feed for one day, drawing channel
 * codes and names from one of several channel groups. loadPage reads each channel's guide from a
 * dated disk cache, or fetches it, strips unwanted sections and writes the cache. It then hands
 * the guide to parseGuide, which splits it into tagged blocks and starts at the date block nearest
 * the start hour. In default mode appendGuideSection adds HTML sections per broadcast to output;
 * in custom mode one link per broadcast is added instead. checkArguments must run first, since it
 * sets the day offset, start hour, window, group, filter channel and mode that every later step
 * reads.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PlurimediaGuide extends BasePage2 implements ProviderInfo {

	private static final long serialVersionUID = 1L;
	
	/**
	 * %d is replaced by the yyyy-MM-dd date and %c by a channel code, in that order, in loadPage.
	 */
	private String urlTemplate = "https://guide-proxy.example/lib/sp.php?c=%c&d=%d";
	
	// Block start and end markers
	private UrlFilters tagMarkers = new UrlFilters(
		new String[] { "<DATEHEURE>", "<TITREEMISSION>", "<ATTRIBUTS TYPE=\"AUDIOVISION\"><VALEUR>", "<DUREE>", "<GENRE ", 
			"<ANNEEREALISATION>", "<TEXTE TYPE=\"S", "<TEXTE TYPE=\"Texte 300 ", "<TEXTE TYPE=\"1", "<TEXTE TYPE=\"2",
			"<LIBELLE>", "<TEXTESPORT", "<TEXTE TYPE=\"3", "<PERSONNE", "<SOUSTITRE>" },
		new String[] {"</ANNEEREALISATION>", "</DATEHEURE>", "</TITREEMISSION>", "</VALEUR>", "</DUREE>",
			"</LIBELLE>", "</TEXTESPORT>", "</LETEXTE>", "</PERSONNE>", "</SOUSTITRE>" } );
	
	String sourceId = Channel.TV_DETAIL.code;	// identifier of source
	private String output = "";  			// text result

	int startHour = 21;					// range beginning
	/**
	 * Window in minutes, applied on both sides of the start hour because distances are taken as
	 * absolute values: 180 keeps broadcasts from 18:00 to 24:00 when the start hour is 21.
	 */
	int windowMinutes = 3 * 60;
	/**
	 * Channel code that limits loadPage to a single channel; empty means every channel of the
	 * group.
	 */
	private String filterChannel = "";
	/**
	 * Set by checkArguments when a start hour is given; switches getProperty and parseGuide from
	 * HTML sections to links.
	 */
	private boolean customMode = false;
	
	/**
	 * Days added to today for the fetched date, the cache name and the start of the window.
	 */
	int dayOffset = 0;
	private String channelGroup = "0";				// Channel group index
	
	/**
	 * Flat array of code/name pairs: a code sits at an even index i and its display name at i + 1,
	 * which is how loadPage and the parsers index it.
	 */
	public static final String[] defaultChannels = { 
		"192", "TF1",
		"4", "France 2",
		"80", "France 3",
		
		"34", "Canal+",
		"47", "France 5",
		"118", "M6",
		"111", "Arte",
		"445", "C8",
		"119", "W9",
		"195", "TMC",
		"446", "TFX",
		"444", "NRJ 12",
		"234", "La Chaîne parlementaire",
		"78", "France 4",
		"481", "BFMTV",
		"226", "CNEWS",
		"458", "CSTAR",
		"482", "Gulli",
		"160", "France Ô",
		
		"1404", "TF1 Séries Films",
		"1401", "L'Equipe",
		"1403", "6ter",
		"1402", "RMC Story",
		"1400", "RMC Découverte",
		"1399", "Chérie 25",

		"112", "LCI - La Chaîne Info",
		"2111", "Franceinfo"
		};
	/**
	 * Same code/name pair layout; a code may appear in more than one group.
	 */
	private static String[] sportChannels = {
		"1290", "beIN SPORTS 1", 
		"1304", "beIN SPORTS 2", 
		"1335", "beIN SPORTS 3", 
		"76", "Eurosport 1",
		"439", "Eurosport 2",
		"2665", "RMC Sport 1",
		"2666", "RMC Sport 2",
		"2667", "RMC Sport 3", 
		"35", "Canal+ Sport"
		};
	private static String[] canalChannels = {
		"32", "Canal J",
		"33", "Canal+ Cinéma",
		"30", "Canal+ Décalé",
		"657", "Canal+ Family",
		"1563", "Canal+ Séries",
		"35", "Canal+ Sport"
		};
	private static String[] thematicChannels = {
		"12", "Animaux",
		"145", "Paris Première",
		"225", "TvBreizh"
		};
	private static String[] ocsChannels = {
		"732", "OCS Choc",
		"733", "OCS City",
		"734", "OCS Géants",
		"730", "OCS Max"
		};
	private static String[] cineChannels = {
		"287", "Ciné! classique",
		"283", "Ciné+ Emotion",
		"401", "Ciné+ Famiz",
		"284", "Ciné+ Frisson",
		"282", "Ciné+ Premier"
		};

	/**
	 * Page setup: the type is stored as the ordinal of FeedType.JSON written as a string, and the
	 * feed is read as UTF-8.
	 */
	public PlurimediaGuide() {
		pageInfo.setLabel(Channel.TV.code);
		pageInfo.setValue(Channel.TV.title + ", Plurimedia.fr\n");
		pageInfo.setType(FeedType.JSON.ordinal() + "");
		textFilter.setEnabled(true);

 		listBlock.setEncoding("utf-8");
		
		// The splitter's marker lists are copied from tagMarkers so category filtering sees the
		// same block boundaries as HtmlPageParser.
		categoryFilter.setExcludes(tagMarkers.getExcludes());
		categoryFilter.setIncludes(tagMarkers.getIncludes());
		filterSet.setIncludes(null);
		filterSet.setExcludes(null);
	}

	/**
	 * Which group to show
	 * @return String[] 
	 */
	public final String[] getChannels() {
		
		// Only the strings "1" to "5" select a themed group; any other value, including the
		// default "0", falls back to defaultChannels.
		if (channelGroup.equals("1"))
			return sportChannels;
		else if (channelGroup.equals("2"))
			return canalChannels;
		else if (channelGroup.equals("3"))
			return thematicChannels;
		else if (channelGroup.equals("4"))
			return ocsChannels;
		else if (channelGroup.equals("5"))
			return cineChannels;
		else
			return defaultChannels;		
	}	
	
    /**
     * Capitalises the first letter of the French weekday name, so a Monday gives "Lundi".
     */
    public static String formatDayName(DateTime date) {
    	String dayName = date.dayOfWeek().getAsText( Locale.FRENCH );
    	return dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
    }
	
    /**
     * In custom mode, returns a labelled prompt after trimming the page value; otherwise returns
     * the text built up in output by appendGuideSection.
     */
    @Override
    public String getProperty(String sourceName) {
    	
    	if (customMode) {
    		String cleanTitle = super.pageInfo.getValue().trim();
    		pageInfo.setValue(cleanTitle);

    		// category display
    		return renderWithLabels("Sélectionnez un programme", 
    				Category.VIEPRATIQUE.code + "/" + "blank", Category.VIEPRATIQUE.label);
    	}
    	else
    		return output;
    }

    /**
     * Index of the date block closest to the range beginning
     * @param parts blocks of the guide
     * @return
     */
    public final int findStartIndex(ArrayList parts) {
    	PositionedString part;
		// The target instant is startHour:00 on today plus dayOffset, and distances to it are
		// counted in whole minutes.
		DateTime now = new DateTime();
		DateTime currentDate = now.plusDays(this.dayOffset);
		DateTime startDate = new DateTime(currentDate.getYear(), currentDate.getMonthOfYear(), 
				currentDate.getDayOfMonth(), this.startHour, 0, 0);

		// The initial 100000 minutes is larger than any distance within a day, so the first date
		// block always becomes the first candidate.
		long distance = 100000, newDistance;
		int minIndex = 0;
		boolean finished = false;
  		List<String> delimiters = Arrays.asList(new String [] { "<", ">"} );

		// Scans only blocks starting with <DATE and assumes they are in time order: the scan stops
		// once distances start growing.
		for (int i = 0; !finished && i < parts.size(); i++) {
			part = (PositionedString) parts.get(i);
  			String s = part.getValue();
  			if (s.startsWith("<DATE")) {
  				s = this.applyReplacements(s, delimiters);
        		DateTime date = new DateTime(s);
  	   			Duration duration = new Duration(startDate.getMillis(), date.getMillis());
  				// The cast applies to the milliseconds before the division, so the result is whole
  				// minutes truncated toward zero.
  				newDistance = Math.abs((int) duration.getMillis() / 60000);
  				// Example with a 21:00 target: dates 20:30, 20:55 and 21:10 give 30, 5 and 10, so
  				// the 20:55 index is kept and the scan stops at 21:10; an equal distance neither
  				// replaces the index nor stops the scan.
  				if (newDistance < distance) {
  					minIndex = i;
  					distance = newDistance;
  				}
  				else if (newDistance > distance) {
					// distance increased
  					finished = true;
  				}
  					
  			}
		}
  				
		return minIndex;
    }
    
    /**
     * Walks the blocks from the nearest date block and collects each broadcast's fields until the
     * next <DATE block. It then turns the broadcast into an HTML section and adds the channel's
     * sections to output under an h1 of its name.
     */
    private void appendGuideSection(String content, int channelIndex) {
    	PositionedString part;

		// split in logical blocks
		HtmlPageParser parser = new HtmlPageParser(content, this.tagMarkers, listBlock.getUrl());
		ArrayList parts = parser.splitBlocks();
  		List<String> delimiters = Arrays.asList(new String [] { "<", ">"} );
    	
		String s, duration = "";
		String heure = "", titre = "", genre = "", personne = "";
		String audioDesc = "", realisation = "", synopsis = "", soustitre = "", soustitre1 = "";
		int duree = 0;
		String s1;

		DateTime now = new DateTime();
		// The window here is measured from startHour on the current calendar day; findStartIndex
		// adds dayOffset instead.
		DateTime startDate = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), this.startHour, 0, 0);
    	DateTime date;

		String html = "";
		// Blocks before this index are skipped entirely, so earlier broadcasts never appear.
		int minIndex = this.findStartIndex(parts);

		for (int i = minIndex; i < parts.size(); i++) {
			part = (PositionedString) parts.get(i);
  			s = part.getValue();
  			// s1 is the block text after applyReplacements with the angle brackets, then escaped
  			// so stray < or > cannot leak into the HTML.
  			s1 = escapeMarkup(this.applyReplacements(s, delimiters));
  			
  			if (s.startsWith("<DATE")) {	
  				// save current broadcast
    			if (!titre.equals("")) { 
    				// Broadcasts of 10 minutes or less are dropped; duree is not reset between
    				// broadcasts, so one without a <DUREE block keeps the previous value.
    				if (duree > 10)
        				html += "\n" + buildHtmlSection(heure, titre, audioDesc, genre, personne, 
        					realisation, synopsis);

    				// Resetting soustitre too makes the first person of the next broadcast compare
    				// against an empty heading again.
    				personne = soustitre1 = soustitre = realisation = audioDesc = titre = genre = duration = synopsis = "";
    			}
  				
    			try {
    				date = new DateTime(s1);
    			}
    			catch (Exception e) {
    				// An unparsable date ends the whole channel rather than just one broadcast.
    				break;
    			}
    			// too far
    			Duration durationToStart = new Duration(startDate.getMillis(), date.getMillis());
    			// Minutes are not padded, so 21:05 gives "21h 5" and 21:00 gives "21h 0"; the
    			// first date outside the window ends the scan.
    			if (Math.abs((int) durationToStart.getMillis() / 60000) <= this.windowMinutes)	
    				heure = date.getHourOfDay() + "h " + date.getMinuteOfHour();
    			else
    				break;
  			}
  			else if (s.startsWith("<ANNEE")) {
  				// The year block is stored with its label and printed last by buildHtmlSection.
  				realisation = "Réalisation " + s1;
  			}
  			else if (s.startsWith("<SOUSTITRE")) {
  				// not displayed
  			}
  			else if (s.startsWith("<LIBELLE")) {
  				soustitre1 = s1;
  			}
  			else if (s.startsWith("<TEXTE TYPE=\"S")) {
				// small
				synopsis = "<p>" + s1 + "</p>";
  			} 
  			else if (s.startsWith("<TEXTESPORT")) {
				synopsis = "<p>" + s1 + "</p>";
  			} 
  			else if (s.startsWith("<TEXTE TYPE=\"1")) {
				// Part one replaces any earlier synopsis, while parts two and three append to it,
				// so the parts must arrive in order.
				synopsis = "<p>Première partie. " + s1 + "</p>";
  			}
  			else if (s.startsWith("<TEXTE TYPE=\"2")) {
				synopsis += "\n<p>Deuxième partie. " + s1 + "</p>";
  			} 
  			else if (s.startsWith("<TEXTE TYPE=\"3")) {
				synopsis += "\n<p>Troisième partie. " + s1 + "</p>";
  			} 
  			else if (s.startsWith("<TEXTE TYPE=\"Texte 300")) {
				synopsis = "<p>" + s1 + "</p>";
  			}
  			else if (s.startsWith("<TITRE")) {
  				titre = s1;
  			}
  			else if (s.startsWith("<DUREE")) {
  				// duree
  				duration = "durée " + s1 + " minutes";
  				try {
  					duree = Integer.valueOf(s1);
  				}
  				catch (NumberFormatException ee) {
  					// An unreadable duration counts as 100 minutes, so the broadcast is kept.
  					duree = 100;	// arbitrarly
  				}
  			}
  			// information
  			else if (s.startsWith("<PERSONNE")) {
  				// People are grouped under the last <LIBELLE heading: same heading appends ",
  				// name", a new heading starts a "<br>heading : name" line. Both start empty, so a
  				// first person with no heading yields ", name".
  				if (soustitre1.equals(soustitre)) {
  					personne += ", " + escapeMarkup(parseResponse(s));
  				}
  				else {
  					personne += "\n<br>" + soustitre1 + " : " + escapeMarkup(parseResponse(s));
  					soustitre = soustitre1;
  				}
  			}
  			else if (s.startsWith("<ATTRIBUTS")) {
  				// audiodescription
  				int n = s.indexOf(">1<");
  				// The raw block is checked for a value of 1, so only the audio-description
  				// attribute set to 1 adds the prefix.
  				if (n != -1) {
  					audioDesc = "Audiodescription, ";
  				}
  			}
  			// genre : must be after duration
  			else if (s.startsWith("<GENRE")) {
  				// Example: <DUREE> 52 then <GENRE> Documentaire gives "Documentaire, durée 52
  				// minutes"; if <GENRE comes first, the duration text is empty.
  				genre = s1 + ", " + duration;
  			}
		}
		// add last one
		if (!titre.equals(""))
			html += "\n" + buildHtmlSection(heure, titre, audioDesc, genre, personne, realisation, synopsis);
			
		// The final broadcast of the list is written here without the duration check; a channel
		// whose html stays empty adds nothing to output.
		html = html.trim();
		if (!html.equals(""))
			output += "\n##<h1>" + this.getChannels()[channelIndex + 1] + "</h1>\n" + html;
    }
    
    /**
     * Only angle brackets are replaced, and null passes through unchanged.
     */
    private static String escapeMarkup(String text) {
    	if (text == null)
    		return null;
    	return text.replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Person name
     * @param text containing <PRENOM> and <NOM> blocks
     * @return
     */
    public static String parseResponse(String text) {

		String prenom, nom;
		String response = "";
		
    	// The offsets 8 and 5 skip the full "<PRENOM>" and "<NOM>" tags, and each value runs up to
    	// the next "<". Example: "<PRENOM>X</PRENOM><NOM>Y</NOM>" yields "X Y", and a missing
    	// first name leaves only "Y" after trim.
    	int n1 = text.indexOf("<PRENOM");
    	if (n1 != -1) {
    		prenom = text.substring(n1 + 8);
    		int n2 = prenom.indexOf("<");
    		if (n2 != -1)
    			response = prenom.substring(0, n2);
    	}
	   	int n3 = text.indexOf("<NOM");
    	if (n3 != -1) {
    		nom = text.substring(n3 + 5);
    		int n4 = nom.indexOf("<");
    		if (n4 != -1)
    			response += " " + nom.substring(0, n4);
    	}
    	return response.trim();
    }
    
    // <h2>heure, audiodescription titre</h2> then genre, synopsis, persons and year
    public static String buildHtmlSection(String heure, String titre, String audioDesc, String genre,
    			String personne, String realisation, String synopsis) {
    	// audioDesc already ends with ", ", and synopsis is inserted as given because it carries
    	// its own paragraph tags.
    	String html = "<h2>" + heure + ", " + audioDesc + titre + "</h2>";
        html += "\n<p>" + genre + "</p>";
        html += "\n" + synopsis;
        if (!personne.equals(""))
            html += "\n<p>" + personne + "</p>";
        if (!realisation.equals(""))
            html += "\n<p>" + realisation + "</p>";
        return html;
    }

	/**
	 * Fetches or reads from cache each selected channel's guide for the target date and parses it.
	 * Afterwards it clears cache files dated one to ten days before today.
	 */
	@Override
	public void loadPage() {
		saveStats();
		DateTime now = new DateTime();

		DateTime date = now.plusDays(dayOffset);
		DateTimeFormatter dt = DateTimeFormat.forPattern("yyyy-MM-dd");
		String sdate = dt.print(date);

		PageFetcher ebp = new PageFetcher();
		ebp.sourceParameter = source;

		// With a filter, count becomes first + 1 so the loop below runs once for that code; an
		// unknown filter code leaves every channel selected.
		int count = this.getChannels().length;
		int first = 0;
		if (!filterChannel.equals("")) {
			for (int i = 0; i < getChannels().length; i += 2) {
				if (filterChannel.equals(getChannels()[i])) {
					first = i;
					count = first + 1;
				}
			}
		}
 
		String url, home, xml;
		for (int i = first; i < count; i += 2) {
    		home = this.urlTemplate.replace("%d", sdate);
    		url = home.replace("%c", getChannels()[i]);
    		listBlock.setUrl(url);
			
			// read if cache exists		
			xml = readCachedFile(getChannels()[i], sdate);
    		// A cache hit skips the network fetch and the write below.
    		if (xml == null) {
    			ebp.process(url, getProxyUrl(), getUrl(), getItems(), arguments, listBlock.getEncoding());
    			xml = ebp.result;

    			// delete attributes
    			String[] patterns = new String[] { "<CSA", "</CSA>", "<PHOTO", "</PHOTO>", 
    					"<LEGENDE", "</LEGENDE>", "<COPYRIGHT", "</COPYRIGHT>", 
    					"<TEXTE TYPE=\"Texte 600", "</TEXTE>",
    					"<ATTRIBUTS TYPE=\"C", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"D", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"H", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"I", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"N", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"P", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"R", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"S", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"T", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"V", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"1", "</ATTRIBUTS>",
    					"<ATTRIBUTS TYPE=\"4", "</ATTRIBUTS>"
    				};

    			// Each pattern pair gives a start and end marker whose sections are removed before
    			// caching.
    			String cleanXml = HtmlTableParser.removeAllSections(xml, patterns);
    			cleanXml = cleanXml.trim();
		
    			// write xml result
    			String fileName = "/home/appuser/protect/cache/plurimedia/%1.txt";
    			if (1 == 0)
    				fileName = "c:/appuser/protect/cache/plurimedia/%1.txt";
    			// Cache files are named date.code.txt, so a day's files share the date prefix used
    			// by deleteCacheBefore.
    			String sfile = fileName.replace("%1", sdate + "." + getChannels()[i]);
    			try {
    				FileWriterWithEncoding out = new FileWriterWithEncoding(sfile, "utf-8");
    				out.write(cleanXml);
    				out.close();
    			}
    			catch (IOException ee) {		
    				ee.printStackTrace();
    			}
    		}
		
			// build linkage page
			parseGuide(xml, i);
			
			// Overwritten on every channel iteration.
			resultHtml = "***** no xml is needed *****";
		}
		// periodic delete
		DateTime previousDate = new DateTime();
		// Only the ten days before today are cleared, so cache files dated today or later stay.
		for (int i = 1; i <= 10; i++) {
			this.deleteCacheBefore(previousDate.minusDays(i));
		}
	}

	/**
	 * Custom mode adds one link per broadcast within the window; the link text is "position Name.
	 * time, title" and the value is code!!date!!HH:mm. Otherwise it delegates to
	 * appendGuideSection.
	 */
	public void parseGuide(String content, int channelIndex) {
		
		if (customMode) {
			super.pageInfo.setSubLabel(sourceId);
        	PositionedString part;

    		// split in logical blocks
    		HtmlPageParser parser = new HtmlPageParser(content, this.tagMarkers, listBlock.getUrl());
    		ArrayList parts = parser.splitBlocks();
      		List<String> delimiters = Arrays.asList(new String [] { "<", ">"} );
        	
    		String s, heure = "", titre = "", audioDesc = "";
    		String s1;

    		// global date display
    		DateTime now = new DateTime();
    		DateTime currentDate = now.plusDays(dayOffset);
    		// range
    		DateTime startDate = new DateTime(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth(), this.startHour, 0, 0);
    		DateTime date;

    		// scan broadcasts
			int minIndex = this.findStartIndex(parts);
			String dateText = "";
    		DateTimeFormatter dt = DateTimeFormat.forPattern("yyyy-MM-dd");
    		String cdate = dt.print(currentDate);
    		int dureeEmission = 100;
    		
    		for (int i = minIndex; i < parts.size(); i++) {
    			part = (PositionedString) parts.get(i);
      			s = part.getValue();
      			s1 = this.applyReplacements(s, delimiters);
      				
      			if (s.startsWith("<DATE")) {	
      				// save current broadcast
        			if (!titre.equals("")) {
        				// The position is the 1-based pair number of the channel, e.g. index 4
        				// gives "3 "; it is omitted when one channel is filtered.
        				String prefixe = (1 + channelIndex / 2) + " ";
        				if (!filterChannel.equals(""))
        					prefixe = "";
        				
        				String s2 = prefixe + getChannels()[1 + channelIndex] + ". " + heure + ", " + audioDesc + titre;
            			// The time in the link value is characters 11 to 15 of the raw date text,
            			// the hours and minutes after the yyyy-MM-ddT part.
            			if (dureeEmission > 10)
            				this.addLink(s2, getChannels()[channelIndex] + "!!" + cdate + "!!" + dateText.substring(11, 16));

        				audioDesc = titre = "";
    					// Resetting to 100 makes a following broadcast without a <DUREE block
    					// count as long enough.
    					dureeEmission = 100;
        			}
        			dateText = s1;
      				
        			try {
        				date = new DateTime(s1);
        			}
        			catch (Exception e) {
        				break;
        			}
        			// too far
        			Duration duration = new Duration(startDate.getMillis(), date.getMillis());
        			// Here whole hours print without minutes, so 21:00 gives "21h" and 21:05 gives
        			// "21h 5".
        			if (Math.abs((int) duration.getMillis() / 60000) <= this.windowMinutes)	
        				heure = date.getHourOfDay() + "h" + (date.getMinuteOfHour() == 0 ? "" : (" " + date.getMinuteOfHour()));
        			else
        				break;
      			}
      			else if (s.startsWith("<TITRE")) {
      				titre = s1;
      			}
      			else if (s.startsWith("<DUREE")) {
      				// duree
      				try {
      					dureeEmission = Integer.valueOf(s1);
      				}
      				catch (NumberFormatException ee) {
      					dureeEmission = 100;	// arbitrarly
      				}
      			}
      			else if (s.startsWith("<ATTRIBUTS")) {
      				// audiodescription
      				int n = s.indexOf(">1<");
      				if (n != -1)
      					audioDesc = "Audiodescription, ";
      			}
    		}
        	
		}		
		else {
			appendGuideSection(content, channelIndex);
		}
	}
	
	/**
	 * Delete cache file at a given date
	 * @param date
	 */
	private void deleteCacheBefore(DateTime date) {
		// The date is formatted like the start of cache file names, and every file the filter
		// accepts in the cache directory is deleted.
		DateTimeFormatter dt = DateTimeFormat.forPattern("yyyy-MM-dd");
		String cdate = dt.print(date);
		File f;
		try {
			if (1 != 0)
    			f = new File(new URI("file:////home/appuser/protect/cache/plurimedia"));
    		else
    			f = new File("c:/appuser/protect/cache/plurimedia");
			PrefixFileFilter pf = new PrefixFileFilter(this, cdate);
			File[] files = f.listFiles(pf);
			// listFiles returns null when the directory is missing or cannot be read, and then
			// nothing is deleted.
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Read cached file if it exists
	 * @param channelCode
	 * @param cdate date formatted as yyyy-MM-dd
	 * @return
	 */
	public static String readCachedFile(String channelCode, String cdate) {

		String result = "";
		// read file if exists		
		String fileName = "/home/appuser/protect/cache/plurimedia/%1.txt";
		if (1 == 0)
			fileName = "c:/appuser/protect/cache/plurimedia/%1.txt";
		// Builds the same date.code.txt path that loadPage writes; a missing file returns null so
		// the caller fetches the feed.
		fileName = fileName.replace("%1", cdate + "." + channelCode);

		File f = new File(fileName);
		boolean exists = f.exists();
		if (!exists)
			return null;
		
		// Read the file

		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
  		try {
  			fis = new FileInputStream(fileName);
  			isr = new InputStreamReader(fis, "utf-8");
  			br = new BufferedReader(isr);

        	// Lines are joined without separators, so line breaks in the cached XML are lost; a
        	// read error prints a trace and returns what was read so far.
        	String s = br.readLine();
        	while (s != null) {
        		result += s;
          		s = br.readLine();
          	}
      		br.close();
   			isr.close();
  		}
  		catch (Exception e) {
  			e.printStackTrace();
  		}
  		finally {
  			if (br != null)
  				try { br.close(); isr.close(); } catch (Exception e1) { }
  		}
          		
		return result;
	}

	@Override
	public final String getSourceUrl() {
		return "http://www.plurimedia.fr";
	}

	@Override
	public final String sourceFooter() {
		String s = "Source plurimedia.fr";
		// The footer is wrapped in a paragraph only when anchor display is off.
		if (!this.isAnchorDisplay())
			s = "<p>" + s + "</p>";
		return s;
	}

	@Override
	public boolean isHtmlMode() {
		// HTML output is used for either HTML or menu display.
		return this.isHtmlDisplay() || this.isMenuDisplay();
	}

	@Override
	public boolean isCaching() {
		// Always reports caching, matching the disk cache that loadPage uses.
		return true;
	}

	@Override
	public void checkArguments(String[] args) {
		/* Channel groups:
		 * 0 default, 1 sports, 2 canal, 3 thematiques,
		 * 4 OCS, 5 Cine+
		 */
		 dayOffset = 0; startHour = 21; windowMinutes = 3 * 60; channelGroup = "0";
		 // Example: {"1","20","2","1"} means tomorrow, start at 20h, a 120-minute window, the
		 // sports group and custom mode. A single argument is ignored and keeps today.
		 try {
			 if (args != null) {
		 		if (args.length == 1)
		 			dayOffset = 0;
		 		else if (args.length > 0)
		 			dayOffset = Integer.valueOf(args[0]);
		 		// A second argument alone is enough to switch to custom mode.
		 		if (args.length >= 2) {
		 			startHour = Integer.valueOf(args[1]);
		 			customMode = true;	
		 		}
		 		// The third argument is in hours and is converted to minutes.
		 		if (args.length >= 3)
		 			windowMinutes = 60 * Integer.valueOf(args[2]);
		 		if (args.length >= 4)
		 			channelGroup = args[3];
		 		if (args.length >= 5)
		 			filterChannel = args[4];
		 	}
		 }
		 catch (Exception ee) {
		 	// A non-numeric argument stops the parsing there; values set before it stay, and later
		 	// ones keep their defaults.
		 	ee.printStackTrace();
		 }	
		super.checkArguments(args);
	}

	@Override
	public String getSourceCode() {
		return Channel.TV.code;
	}
}
