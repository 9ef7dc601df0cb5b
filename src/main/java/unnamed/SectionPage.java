/*
 * Shows the sections of one chapter. getProperty takes the chapter number from arguments[0] and
 * cuts the text from that numbered h1 heading up to the next one. It parses the slice with an
 * h2-based filter, adding one link per section plus an entry back to the chapter list. With no
 * links, it returns the raw slice and a prompt to go back; chapter 0 returns an empty string.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

public abstract class SectionPage extends Podcast {
	
	private static final long serialVersionUID = 1L;
	
	private String parentId = "";
	private UrlFilters headingStyle;
	
	public SectionPage(String section, String command) {
		super();
		
		headingStyle = new UrlFilters(new String[] { "<h2>" }, new String[] { "</h2>" });
		
		info.label = section + "d";
		info.subLabel = section + "h";
		info.value = "";
		info.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
						
		listing.setUrl(command);
		
		listing.mode = 1;
		
		style.copyFrom(headingStyle);
				
		parentId = section;
	}
	
	@Override
	public final String getProperty(String text) {
		
		String result = "";
		
		String section = "";
		
		 // look for correct section
		int i = Integer.valueOf(arguments[0]);
		if (i == 0) {
			return section;
		}
		
		int j = 0;
		int idx = -1;
		while (j < i) {
			// This finds the i-th "<h1>" using search start idx+1, from 0 for the first one, so a
			// file that starts with its first chapter is numbered as ChapterListPage numbers it.
			idx = text.indexOf("<h1>", idx + 1);
			j++;
		}
		
		int idx2 = 0;
		section = text.substring(idx);
		
		// Searching from 1 skips the h1 the slice starts with, so for chapter 2 the slice runs
		// from the second h1 up to the third, or to the end of the text.
		idx2 = section.indexOf("<h1>", 1);
		if (idx2 != -1) {
			section = section.substring(0, idx2);
		}		
		
		text = section;
		
		HtmlPageParser parser = new HtmlPageParser(text, style, getTitle());
		parser.keepRawText = true;
		parser.allowWildcard = true;
		
		ArrayList linkList = parser.extractLinks();
		int linkCount = linkList.size();
		
		for (int k = 0; k < linkCount; k++) {
			Item item = (Item)linkList.get(k);

			// The value joins the chapter and the 1-based section, so the third link of chapter 2
			// gets "2!!3".
			addLink((k + 1) + " " + item.logo, i + "!!" + (k + 1));
		}
		
		if (linkCount != 0) {
			String s = (linkCount == 1 ? "" : "s");
			String category = MessageFormat.format("{0} Section{1}", linkCount, s);
	
			addEntry("Retour aux chapitres", "", "", parentId);
			
			result = renderState(category);
		} else {
						
			cover.list = null;
			cover.enabled = false;
			
			pageInfo.title = "";
			
			result = section + "\nEntrer pour revenir aux chapitres";
		}
				
		return result;
	}
	
	@Override
	public final boolean isCaching() {
		return true;
	}	
}
