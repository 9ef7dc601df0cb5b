/*
 * Runs a BNFA catalogue search of 50 results per page and renders the hits as links with next and
 * prior page links. filterContent only notes whether the fetched page has a "Page suivante" link,
 * and getProperty reads that flag, so filterContent must see the page first or no next link
 * appears. When a record page yields no result links, its h1 title becomes a single entry. With
 * onlyBnfa set, the page label, page value, link title and description are blanked. Every line
 * starts with prefix.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

public final class BnfaSearch extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    private String searchUrl = "http://www.bnfa.fr/recherche?count=50&q=%1";
    private boolean hasNextPage = false;
    private UrlFilters resultLinks = new UrlFilters(new String[]{ "<h2" }, new String[]{ "</li>" },
            new String[]{ "livre" }, null);
    private ContentExtractor articleFilter = new ContentExtractor(new String[]{ "<article" },
            new String[]{ "/body" });
    private FilterRules numberFilter = new FilterRules(new String[]{
            "<span class=\"numero",
            "</span>",
            "<img",
            "/>"
    });
    private TagList authorFilter = new TagList(new String[]{
            "<span>", "",
            "</span>", "",
            "<span class=\"auteur\">", "",
            "<span class=\"numero-resultat\">", ""
    });
    boolean onlyBnfa = false;
    String prefix = "";
    boolean enabled = true;

    public BnfaSearch() {
        pageInfo.copyFrom(BookSource.BNFA);
        categoryFilter.copyFrom(resultLinks);
        filterSet.copyFrom(articleFilter);
        listBlock.setUrl(searchUrl);
        blockFilter.filters = numberFilter.applyFilters();
        itemFilter.tags = authorFilter.tags;
    }

    @Override
    protected final String filterContent(String html) {
        // BNFA specific : the search may have a next page
        hasNextPage = html.indexOf("title=\"Page suivante") != -1;
        return ("");
    }

    @Override
    public final String getProperty(String html) {
        HtmlPageParser hpp = new HtmlPageParser(html, categoryFilter, getPageUrl());
        ArrayList<Item> elements = hpp.extractLinks();
        // special handling : pages de fiches
        if (elements.size() == 0) {
        	String sourceUrl = source.url;
        	if (sourceUrl.indexOf("biblionumber=") != -1) {
        	int j, k;
        	// Each search starts after the previous hit, so an h1 before the article is ignored,
        	// and any missing marker skips the record entry.
        	if (((j = html.indexOf("<article")) != -1) &&
        		((j = html.indexOf("<h1", j + 1)) != -1) &&
        		((k = html.indexOf("</h1>", j + 1)) != -1)) {
        		String s = html.substring(j, k);
        		if ((j = s.indexOf("<a")) != -1) s = s.substring(0, j);
        		s = applyReplacements(s, Arrays.asList("<", ">")).trim();
        		elements.add(new Item(sourceUrl, "", s, s, false, "", 0));
        	}
        }}
        // Build lines
        int validCount = 0;
        for (int i = 0; i < elements.size(); i++) {
            Item element = elements.get(i);
            String type = "";
            int j = element.group.indexOf("<li>");
            if (j != -1) {
                type = element.group.substring(j);
            }
            // Append the detail lines
            String label2 = element.label.trim();
            String s = element.logo.trim() +
                    ". " +
                    type.trim();
            // Unlike the new arrivals list, every link is added here with no format filter; only
            // "*" links are left out of the count.
            addLinkWithTarget(prefix + s.trim(), label2, element.getVerifiedMarker());
            if (!label2.equals("*"))
                validCount++;
        }
        resultCount = validCount;
        // Label the match!
        if (validCount != 0) {
            String suffix = (validCount == 1) ? "" : "s";
            String pageLabel = MessageFormat.format(countMessage(), validCount, suffix);
            if (isMenuDisplay())
                pageLabel = pageInfo.getValue() + " - " + pageLabel;
            // Append next / previous pages
            int offset = extractIntParam("offset=");
            String url = arguments[0];
            int j;
            // The base is arguments[0] up to its first "&", so an earlier offset parameter is
            // dropped before the new one is appended.
            if ((j = url.indexOf("&")) != -1)
                url = url.substring(0, j);
            if (offset == 0) {
                // On the first page only a next link is possible, and with onlyBnfa it becomes a
                // retry link labelled " BNFA uniquement" instead.
                if (hasNextPage) {
                    if (onlyBnfa)
                        addRetryLink(" BNFA uniquement", url + "&offset=50");
                    else
                        addNextPage(url + "&offset=50");
                }
            }
            else {
                if (hasNextPage)
                    addNextPage(url + "&offset=" + String.valueOf(offset + 50));
                addPriorPage(url + "&offset=" + String.valueOf(offset - 50));
            }
            linkFilter.title = "";
            if (onlyBnfa) {
                pageLabel = "";
                pageInfo.value = "";
                // In onlyBnfa mode the link title becomes null rather than the empty string set
                // above.
                linkFilter.title = null;
            }
            return (renderWithLabels(pageLabel, pageState.backUrl, pageState.backText));
        }
        else {
            // No link found
            textFilter.list = null;
            textFilter.enabled = false;
            return (linkFilter.html);
        }
    }


    @Override
    public final String getDescription() {
        if (!onlyBnfa)
            return (textFilter.serialize());
        else
            return("");
    }

    @Override
    public final boolean isCaching() {
        return (true);
    }

    @Override
    public final boolean isSearchEnabled() {
        return (false);
    }

    @Override
    public final boolean showsFooter() {
        return enabled;
    }
}
