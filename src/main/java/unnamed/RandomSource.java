/*
 * Builds a cached random-pick page from a two-placeholder catalog URL, cutting out the '<ul>'
 * block and turning each '<li>' entry into a link. getProperty parses the HTML into items, adds
 * each one as a link and counts those whose label is not '*'. It then renders a count trailer.
 * When nothing counts, it returns linkFilter's HTML and clears the text filter list.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

public final class RandomSource extends BasePage2 implements Serializable {
 	
	private static final long serialVersionUID = 1L;
	private UrlFilters parser = new UrlFilters(
			new String[] {"<li>"},
			new String[] {"</li>"});
	private String url = "http://www.catalog.example/localisateur/random.php";
	private String[] params = new String[] { "%1", "%2" };
	private ContentExtractor pageParser = new ContentExtractor(
			new String[] {"<ul>"}, 
			new String[] {"/ul>"});
		
	public RandomSource() {
		super();
		categoryFilter.copyFrom(parser);
		listBlock.setUrl(url);
		filterSet.copyFrom(pageParser);
		listBlock.encoding = "iso-8859-1";
		listBlock.setParams(params);
		listBlock.mode = 0;
		pageInfo.copyFrom(BookSource.VESINETALEATOIRE);
		pageInfo.subLabel = BookSource.VESINET_DETAIL.code;
	}

	public String getProperty(String html) {
		HtmlPageParser parser = new HtmlPageParser(html, categoryFilter, getPageUrl());
        ArrayList<Item> category = parser.extractLinks();
		int count = 0;
		int cpt = 1;
		for (int j = 0; j < category.size(); j++) {
			Item item = category.get(j);
            String link = item.logo;
            // The item URL replaces the logo only when it is longer and does not start with
            // 'Cliquez'. item.logo must be non-null for the length comparison.
            if ((item.url != null) && (item.url.length() > link.length())
            		&& (!item.url.startsWith("Cliquez"))) {
                link = item.url;
            }
            String label = item.label.trim();
            if (this.isSearchEnabled() && !label.equals("*")) {
                // With search on, counted items get a running number: the first becomes '1 '
                // followed by its link. '*' items are not numbered.
                link = cpt+++" "+link;
            }
            addLinkWithTarget(link, label, item.getVerifiedMarker());
            if(!label.equals("*")) {
            	count++;
            }
        }
		resultCount = count;
		if (count != 0) {
			String extra = "s";
			// extra makes the message plural: one result gives '', three give 's'.
			if(count == 1) {
				extra = "";
			}
			String trailer = MessageFormat.format(countMessage(), count, extra);
			// Outside anchor display, the page value goes in front of the trailer as 'value -
			// trailer'.
			if(!isAnchorDisplay()) {
				trailer = pageInfo.getValue()+ " - "+ trailer;
			}
			return renderWithLabels(trailer, pageState.backUrl, pageState.backText);					
		}
		String result = linkFilter.html;
		textFilter.list = null;
		return result;
	}
	public String getSourceCode() {
		return BookSource.VESINET.code;
	}

	public boolean isCaching() {
		return true;
	}
	
}
