/*
 * Scrapes a search engine's results page into a list of links. The constructor sets the query URL
 * and the markers that cut out result blocks. getProperty skips past the web-results heading and
 * extracts link items with HtmlPageParser. For each item it takes the URL from its href, or from
 * the text before "›", and cleans its snippet; links whose text is longer than three characters
 * are added. With at least one link it renders a heading holding the escaped query; otherwise it
 * returns the link filter's HTML and disables the text filter.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GoogleSearch extends BasePage2 implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String googleSearchUrl;
    private UrlFilters resultMarkers;
    private FilterRules snippetMarkers;
    
    public GoogleSearch() {
        this.googleSearchUrl = "http://www.google.fr/search?num=40&q=%1";
        // Result blocks start at "<a " or at the div marker and end at "</a>"; they are copied
        // into categoryFilter, which the parser below receives.
        this.resultMarkers = new UrlFilters(new String[] { "<a ", "_<div aria-level=" }, new String[] { "</a>" });
        this.snippetMarkers = new FilterRules(new String[] { "return", "\">" });
        this.pageInfo.label = ServiceSource.GOOGLESEARCH.code;
        this.pageInfo.subLabel = new StringBuilder(String.valueOf(ServiceSource.GOOGLESEARCH.code)).append("d").toString();
        this.pageInfo.value = ServiceSource.GOOGLESEARCH.description;
        this.pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        this.categoryFilter.copyFrom(this.resultMarkers);
        this.listBlock.setUrl(this.googleSearchUrl);
        this.blockFilter.filters = this.snippetMarkers.applyFilters();
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        String extractedContent = htmlContent;
        // The marker is 12 characters long, so +12 starts right after its "<"; without the marker
        // the whole page is parsed.
        final int contentStart = htmlContent.indexOf("sultats Web<");
        if (contentStart != -1) {
            extractedContent = htmlContent.substring(contentStart + 12);
        }
        final HtmlPageParser parser = new HtmlPageParser(extractedContent, this.categoryFilter, this.googleSearchUrl);
        parser.sawEpisode = true;
        parser.allowWildcard = true;
        final ArrayList items = parser.extractLinks();
        int visibleCount = 0;
        final List<String> separators = Arrays.asList("<", ">");
        for (int index = 0; index < items.size(); ++index) {
            final Item linkItem = (Item) items.get(index);
            // Putting ", " before each div keeps separate blocks apart in the snippet text.
            final String content = linkItem.group.replace("<div", ", <div");
            // Items whose logo has no "›" are skipped entirely.
            final int starPos = linkItem.logo.indexOf("›");
            if (starPos != -1) {
                // The default URL is the text before "›", which an href in the content replaces.
                String linkUrl = linkItem.logo.substring(0, starPos).trim();
                String description = content;
                final int linkPos = description.indexOf("href=");
                if (linkPos != -1) {
                    // +6 skips past href and its opening quote, so the URL runs to the next quote;
                    // e.g. href="a/b" gives a/b.
                    linkUrl = description.substring(linkPos + 6, description.indexOf("\"", linkPos + 6));
                }
                // The snippet starts after the last "›"; with none, lastIndexOf gives -1 and the
                // whole content is kept.
                final int descStart = description.lastIndexOf("›");
                String description2 = description.substring(descStart + 1).trim();
                // Text up to and including the first "..." is dropped.
                final int ellipsisPos = description2.indexOf("...");
                if (ellipsisPos != -1) {
                    description2 = description2.substring(ellipsisPos + 3).trim();
                }
                description2 = description2.replace("</div>", "");
                description2 = description2.replace("Résultats Web", "");
                if (description2.startsWith(",")) {
                    description2 = description2.substring(1);
                }
                // The leading-comma check is done on both sides of this replacement step, so a
                // separator at the start is removed whether it exists before or after it.
                description2 = this.applyReplacements(description2, separators);
                if (description2.startsWith(",")) {
                    description2 = description2.substring(1);
                }
                description2 = description2.trim();
                // Snippets of three characters or fewer are neither listed nor counted.
                if (description2.length() > 3) {
                    ++visibleCount;
                    this.addLinkWithTarget(description2, linkUrl, "v");
                }
            }
        }
        String resultHtml;
        if (visibleCount != 0) {
            // The query is escaped so its markup characters appear as text in the heading.
            resultHtml = this.renderState(new StringBuilder("Votre recherche google : ").append(escapeHtml(this.arguments[0])).toString());
        }
        else {
            // With no usable result the filter's HTML is returned and the text filter is switched
            // off.
            resultHtml = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
        }
        return resultHtml;
    }
    
    /**
     * Replaces the five HTML-special characters with entities, e.g. a<b becomes a&lt;b; null gives
     * null.
     */
    private static String escapeHtml(final String text) {
        if (text == null) {
            return null;
        }
        final StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ++i) {
            final char c = text.charAt(i);
            switch (c) {
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '&': escaped.append("&amp;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
    
    @Override
    public final boolean isCaching() {
        return true;
    }
}
