package unnamed;

import java.util.ArrayList;

public final class NvdaFrPage extends BaseConjugationPage implements SourceInfo {

    private static final long serialVersionUID = 1L;

    private String pageUrl = "https://www.nvda-fr.org/%1";
    private LinkFilter pageLinkParser;
    private String pageTitle;

    public NvdaFrPage() {
        this.pageLinkParser = new LinkFilter(new String[]{"<a "}, new String[]{"</a>"}, new String[]{"?p="}, null, null);
        this.pageTitle = "Accéder à la page sur le site.";
        info.label = ServiceSource.NVDA_DETAIL.label;
        info.subLabel = PodcastSource.PCDOWNLOAD.label;
        info.value = ServiceSource.NVDA.value;
        info.type = String.valueOf(DisplayMode.CUSTIMIZED.ordinal());
        
        listSettings.setUrl(this.pageUrl);
        categoryFilter.copyFrom(this.pageLinkParser);
    }

    @Override
    public final String getProperty(final String html) {
        HtmlParser parser = new HtmlParser(html, this.categoryFilter, getTitle());
        parser.detailed = true;
        ArrayList<Item> itemList = parser.extractLinks();
        this.addEntry("1. Présentation", this.getSourceUrl(), "", ServiceSource.NVDA_PRESENTATION.label);
        for (int i = 0; i < itemList.size(); ++i) {
            Item link = (Item) itemList.get(i);
            String url = link.logo;
            String title = link.label.trim();
            addLinkWithTarget((i + 2) + ". " + url, title, "d");
        }
        addEntry((itemList.size() + 2) + ". Accéder à la page de l'extensions " + this.pageTitle + " sur nvda-fr.org", this.getSourceUrl(), "v", "gsd");
        return super.renderState(this.pageTitle);
    }

    @Override
    public final String filterContent(final String html) {
        int startIdx = html.indexOf("<title>");
        if (startIdx == -1) {
            return "";
        }
        int endIdx = html.indexOf("</title>", startIdx);
        if (endIdx == -1) {
            return "";
        }
        this.pageTitle = html.substring(startIdx, endIdx);
        return "";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
