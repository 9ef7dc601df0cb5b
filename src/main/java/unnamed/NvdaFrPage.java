/*
 * Turns a fetched extension page into a numbered link list. filterContent copies the text of the
 * HTML <title> into pageTitle and returns an empty string. getProperty extracts links with the
 * filter the constructor copied into categoryFilter. It places them between a leading presentation
 * entry and a closing entry that names pageTitle, then renders the result under that title.
 */
package unnamed;

import java.util.ArrayList;

public final class NvdaFrPage extends BasePage2 implements ProviderInfo {

    private static final long serialVersionUID = 1L;

    private String pageUrl = "https://www.nvda-fr.org/%1";
    private UrlFilters pageLinkParser;
    private String pageTitle;

    public NvdaFrPage() {
        this.pageLinkParser = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"}, new String[]{"?p="}, null, null);
        // Default heading, kept until filterContent finds a complete <title> element.
        this.pageTitle = "Accéder à la page sur le site.";
        pageInfo.label = ServiceSource.NVDA_DETAIL.code;
        pageInfo.subLabel = PodcastSource.PCDOWNLOAD.code;
        pageInfo.value = ServiceSource.NVDA.title;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        
        listBlock.setUrl(this.pageUrl);
        categoryFilter.copyFrom(this.pageLinkParser);
    }

    @Override
    public final String getProperty(final String html) {
        HtmlPageParser parser = new HtmlPageParser(html, this.categoryFilter, getTitle());
        parser.sawEpisode = true;
        ArrayList<Item> itemList = parser.extractLinks();
        this.addEntry("1. Présentation", this.getSourceUrl(), "", ServiceSource.NVDA_PRESENTATION.code);
        for (int i = 0; i < itemList.size(); ++i) {
            Item link = itemList.get(i);
            String url = link.logo;
            String title = link.label.trim();
            // Links are numbered from 2 because entry 1 is the presentation, so three links get 2,
            // 3 and 4.
            addLinkWithTarget((i + 2) + ". " + url, title, "d");
        }
        // The closing entry takes the next number, so three links put it at 5.
        addEntry((itemList.size() + 2) + ". Accéder à la page de l'extensions " + this.pageTitle + " sur nvda-fr.org", this.getSourceUrl(), "v", ServiceSource.GOOGLESEARCH.code + "d");
        return super.renderState(this.pageTitle);
    }

    @Override
    public final String filterContent(final String html) {
        // Only the first <title> counts, and its text is kept untrimmed. A missing opening or
        // closing tag returns before pageTitle changes, so the previous title stays.
        int startIdx = html.indexOf("<title>");
        if (startIdx == -1) {
            return "";
        }
        int endIdx = html.indexOf("</title>", startIdx);
        if (endIdx == -1) {
            return "";
        }
        this.pageTitle = html.substring(startIdx + "<title>".length(), endIdx);
        return "";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
