/*
 * Fetches an article page, extracts its links with an HTML parser and adds each link to the page
 * before rendering the current state. The parser uses filters that the constructor copies into
 * categoryFilter. finalizeOutput then strips empty parentheses and some bracketed markers from the
 * output.
 */
package unnamed;

import java.util.ArrayList;

public final class ProgAccessArticlePage extends BasePage2 {

  private static final long serialVersionUID = 1L;
	private String articleUrl = "https://www.progaccess.net/article.php?id=3";

	@Override
	public final boolean isCaching() {
		return true;
	}
	
	/**
	 * Built once per instance and copied into categoryFilter by the constructor, which makes it
	 * the filter that getProperty hands to the parser.
	 */
	private UrlFilters linkParser = new UrlFilters(
			new String[] {"<a "},
			new String[] {"</a>"},
			new String[] {"r?p="},
			null,
			null);
	
	public ProgAccessArticlePage() {
		listBlock.setUrl(articleUrl);
		listBlock.sourceId = "4";
		listBlock.mode = 0;
		pageInfo.label = Section.TESTGET.code;
		pageInfo.subLabel = Section.TESTGET.code;
		pageInfo.value = Section.TESTGET.title + "\n";
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		categoryFilter.copyFrom(linkParser);
	}
	
	
	@Override
	public final String getProperty(String page) {
	  HtmlPageParser parser = new HtmlPageParser(page, categoryFilter, getTitle());
	  parser.minTextLength = 3;
	  parser.allowWildcard = true;
	  ArrayList<Item> items = parser.extractLinks();
		System.out.println(items.size());
		for (int i = 0; i < items.size(); i++) {
			// Each item's note is passed as the first argument and its label as the second.
			addLink(items.get(i).note, items.get(i).label);
		}	  
		return renderCurrentState();
	}
	

	@Override
	protected final String finalizeOutput(String output) {
		// Replacements run in order; for example "a () b [2]" becomes "a b [2]" and then "a b ".
		return output.replace(" () ", " ").replace("[N 1]", "").replace("[2]", "");
	}

}
