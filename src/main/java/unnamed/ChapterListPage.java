/*
 * Builds a chapter menu from HTML text. The constructor sets the inherited request info and
 * listing URL, and it copies an h1-based link filter into the parser style. getProperty parses the
 * text with that style and adds one numbered link per extracted item, then renders a count heading
 * such as "3 Chapitres". When no links are found, it returns the page HTML and disables the cover.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

public abstract class ChapterListPage extends Podcast {
	
	private static final long serialVersionUID = 1L;
	
	private UrlFilters headingStyle;
	
	public ChapterListPage(String name, String sourceId, String label) {
		super();
		
		headingStyle = new UrlFilters(new String[] { "<h1>" }, new String[] { "</h1>" });
				
		info.label = label;
		info.subLabel = label + "d";
		info.value = name;
		info.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		
		listing.setUrl(sourceId);
		
		style.copyFrom(headingStyle);
	}

	@Override
	public final String getProperty(String text) {
		
		String result = "";
		
		HtmlPageParser parser = new HtmlPageParser(text, style, getTitle());
		parser.keepRawText = true;
		parser.allowWildcard = true;
		
		ArrayList linkList = parser.extractLinks();
		int linkCount = linkList.size();
		
		for (int i = 0; i < linkCount; i++) {
			Item item = (Item)linkList.get(i);

			// The link value is the item's 1-based position, so the third extracted item gets the
			// value "3".
			addLink((i + 1) + " " + item.logo, (i + 1) + "");
		}
		
		if (linkCount != 0) {
			String s = (linkCount == 1 ? "" : "s");
			String category = MessageFormat.format("{0} Chapitre{1}", linkCount, s);
	
			pageInfo.title = "Rédigé par Max";
			
			result = renderState(category);
		} else {
			result = pageInfo.html;
			
			cover.list = null;
			cover.enabled = false;
		}
				
		return result;
	}
	
	@Override
	public final boolean isCaching() {
		return true;
	}	
}
