/*
 * Runs a cached catalog search whose URL takes two placeholder values, then turns each '<li>'
 * entry inside the '<ul>' block into a link. In list mode getProperty returns the HTML untouched.
 * Otherwise it counts the non-'*' items and renders a count trailer that hideResults can blank, or
 * falls back to linkFilter's HTML when nothing counts. hideResults also empties getDescription,
 * and selectable drives showsFooter.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

public final class SearchSource2 extends BasePage2 implements Serializable {
 	
	private static final long serialVersionUID = 1L;
	private UrlFilters parser = new UrlFilters(
			new String[] {"<li>"},
			new String[] {"</li>"});
	private String url = "http://www.catalog.example/localisateur/vesinet.php?find=%1&genre=%2";
	private String[] params = new String[] { "%1", "%2" };
	private ContentExtractor pageParser = new ContentExtractor(
			new String[] {"<ul>"}, 
			new String[] {"/ul>"});
	/**
	 * When true, the trailer, the page value and the description are all blanked.
	 */
	boolean hideResults = false;
	/**
	 * Text put before every link passed to addLinkWithTarget, '*' items included.
	 */
	String prefix = "";
	boolean selectable = true;
	
	public SearchSource2() {
		super();
		categoryFilter.copyFrom(parser);
		listBlock.setUrl(url);
		filterSet.copyFrom(pageParser);
		listBlock.encoding = "iso-8859-1";
		listBlock.setParams(params);
		listBlock.mode = 0;
		pageInfo.copyFrom(BookSource.VESINET);
	}

	public String getProperty(String html) {
		if(listMode)
			return html;
		HtmlPageParser htmlParser = new HtmlPageParser(html, categoryFilter, getPageUrl());
		ArrayList<Item> category = htmlParser.extractLinks();
		int count = 0;
		int cpt = 1;
		for (int j = 0; j < category.size(); j++) {
			Item item = category.get(j);
            String link = item.logo;
            if ((item.url != null) && (item.url.length() > link.length())
            		&& (!item.url.startsWith("Cliquez"))) {
                link = item.url;
            }
            String label = item.label.trim();
            if (this.isSearchEnabled() && !label.equals("*")) {
            	// cpt advances only for numbered items, so the numbers stay 1, 2, 3 even when '*'
            	// items come between them.
            	link = cpt+++" "+link;
            }
            addLinkWithTarget(prefix + link, label, item.getVerifiedMarker());
            if(!label.equals("*")) {
            	count++;
            }
        }
		resultCount = count;
		if (count != 0) {
			String extra = "s";
			if(count == 1) {
				extra = "";
			}
			String trailer = MessageFormat.format(countMessage(), count, extra);
			if(!isAnchorDisplay()) {
				trailer = pageInfo.getValue()+ " - "+ trailer;
			}
			if(hideResults) {
				trailer = "";
				// Clearing pageInfo.value here also changes what later reads of the page value
				// return.
				pageInfo.value = "";
			}
			return renderWithLabels(trailer, pageState.backUrl, pageState.backText);					
		}
		// With zero counted items, hideResults has no effect on the output.
		String result = linkFilter.html;
		textFilter.list = null;
		return result;
	}

	public boolean isCaching() {
		return true;
	}
	
	public String getDescription() {
		return !hideResults? textFilter.serialize() : "";
	}
	
	public boolean showsFooter() {
		return selectable;
	}
	
}
