/*
 * Lists add-on article links from a category page in alphabetical order. The constructor sets the
 * page URL and the anchor markers. getProperty extracts the links and joins each logo and label
 * with "||". It then sorts the joined strings case-insensitively, splits them back and adds each
 * one as a link. Finally it renders a count, or, when there are no links, returns the link
 * filter's HTML with the text filter disabled.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NvdaAddonSearch extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
	private String nvdaUrl;
    private UrlFilters addonMarkers;
    
    public NvdaAddonSearch() {
        this.nvdaUrl = "https://www.nvda-fr.org/cat.php?id=1";
        // Anchors run from "<a " to "</a>", and the third array holds "article.php?id=" as a
        // further marker for them.
        this.addonMarkers = new UrlFilters(new String[] { "<a " }, new String[] { "</a>" }, new String[] { "article.php?id=" }, null, null);
        this.pageInfo.label = ServiceSource.NVDA.code;
        this.pageInfo.subLabel = ServiceSource.NVDA_DETAIL.code;
        this.pageInfo.value = ServiceSource.NVDA.description;
        this.pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        this.listBlock.setUrl(this.nvdaUrl);
        this.categoryFilter.copyFrom(this.addonMarkers);
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        final HtmlPageParser parser = new HtmlPageParser(htmlContent, this.categoryFilter, this.getTitle());
        final ArrayList httpLinks = parser.extractLinks();
        int linkCount = 0;
        List<String> addonLinks;
        for (addonLinks = new ArrayList<String>(1); linkCount < httpLinks.size(); ++linkCount) {
            final Item linkItem = (Item) httpLinks.get(linkCount);
            // compareToIgnoreCase compares character values, so "É" would sort after "Z";
            // replacing it with "E" keeps such names among the other E names.
            final String category = linkItem.logo.replace("É", "E");
            final String displayName = linkItem.label.trim();
            // The logo comes first in the joined string, so sorting orders by logo and then by
            // label.
            addonLinks.add(new StringBuilder(String.valueOf(category)).append("||").append(displayName).toString());
        }
        Collections.sort(addonLinks, new IgnoreCaseComparator(this));
        for (linkCount = 0; linkCount < addonLinks.size(); ++linkCount) {
            // A limit of -1 keeps empty trailing parts, so an empty label still yields two
            // elements.
            final String[] addonParts = addonLinks.get(linkCount).split("\\|\\|", -1);
            this.addLink(addonParts[0], addonParts[1]);
        }
        int totalAddons;
        String resultHtml;
        if ((totalAddons = addonLinks.size()) != 0) {
            final String plural = (totalAddons == 1) ? "" : "s";
            resultHtml = this.renderState(MessageFormat.format(new StringBuilder(String.valueOf(totalAddons)).append(" extension").toString(), totalAddons, plural));
        }
        else {
            resultHtml = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
        }
        return resultHtml;
    }
    
    @Override
    public final boolean isCaching() {
        return true;
    }
}
