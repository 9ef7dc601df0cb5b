/*
 * Lists BNFA new arrivals from a fixed page, keeping only entries whose text mentions "Daisy
 * voix". getProperty parses links with categoryFilter, which the constructor copies from
 * resultLinks. It adds one entry per matching item, each tagged with the detail code, and sets
 * resultCount. It then renders a labelled list, or the bare link HTML when nothing counted.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class BnfaNewArrivals extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    private String baseUrl = "http://www.bnfa.fr/nouveautes";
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

    public BnfaNewArrivals() {
        pageInfo.copyFrom(BookSource.BNFANOUVEAUTES);
        // subLabel is set to the same detail code that each entry passes to addEntry.
        pageInfo.subLabel = BookSource.BNFA_DETAIL.code;
        categoryFilter.copyFrom(resultLinks);
        filterSet.copyFrom(articleFilter);
        listBlock.setUrl(baseUrl);
        blockFilter.filters = numberFilter.applyFilters();
        itemFilter.tags = authorFilter.tags;
    }

    @Override
    public final String getProperty(String html) {
        HtmlPageParser hpp = new HtmlPageParser(html, categoryFilter, getPageUrl());
        ArrayList<Item> elements = hpp.extractLinks();
        // Build lines
        int validCount = 0;
        for (int i = 0; i < elements.size(); i++) {
            Item element = elements.get(i);
            String type = "";
            // The type is everything from the item's first "<li>" onward. An item without "<li>"
            // gets an empty type, so its line is just the logo followed by ". ".
            int j = element.group.indexOf("<li>");
            if (j != -1) {
                type = element.group.substring(j);
            }
            // Append the detail lines
            String label2 = element.label.trim();
            String s = element.logo.trim() +
                    ". " + type.trim();
            // technology filter : Daisy voix
            if (s.indexOf("Daisy voix") != -1) {
            	addEntry(s.trim(), label2, "",
            		BookSource.BNFA_DETAIL.code);
                // A "*" link still gets its entry but isn't counted, so if every kept entry is
                // "*", validCount stays 0 and the no-link branch runs.
                if (!label2.equals("*"))
                    validCount++;
            }
        }
        resultCount = validCount;
        // Label the match!
        if (validCount != 0) {
            // For example, 1 result gives an empty suffix and 3 give "s", filling the two
            // placeholders of countMessage().
            String suffix = (validCount == 1) ? "" : "s";
            String pageLabel = MessageFormat.format(countMessage(), validCount, suffix);
            if (isMenuDisplay())
                pageLabel = pageInfo.getValue() + " - " + pageLabel;
            linkFilter.title = "";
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
    public final boolean isCaching() {
        return (true);
    }

    @Override
    public final boolean isSearchEnabled() {
        return (false);
    }
}
