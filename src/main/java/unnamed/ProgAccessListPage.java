/*
 * Builds a sorted software list from an article listing page. getProperty extracts links with the
 * filter copied into categoryFilter and keeps only those whose group holds a " : " separator. It
 * cleans that group name, sorts the group and title pairs and adds them as links, then renders a
 * count heading.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProgAccessListPage extends BasePage2 implements ProviderInfo {

    private static final long serialVersionUID = 1L;

    private String listUrl;
    private UrlFilters itemParser;

    public ProgAccessListPage() {
        this.listUrl = "https://www.progaccess.net/art_list.php";
        this.itemParser = new UrlFilters(new String[]{"<a "}, new String[]{"</li>"});
        pageInfo.label = ServiceSource.PROGACCESS.code;
        pageInfo.subLabel = ServiceSource.PROGACCESS_DETAIL.code;
        pageInfo.value = ServiceSource.PROGACCESS.title;
        pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
        listBlock.setUrl(this.listUrl);
        categoryFilter.copyFrom(this.itemParser);
    }

    @Override
    public final String getProperty(String html) {
        ArrayList<Item> itemList = new HtmlPageParser(html, this.categoryFilter, getTitle()).extractLinks();
        List<String> linkList = new ArrayList(1);
        for (int i = 0; i < itemList.size(); ++i) {
            Item link = itemList.get(i);
            String group = link.group;
            String title = link.label.trim();
            // Items without " : " in their group are dropped. The rest keep the text after it, so
            // "Cat : [Tool]" becomes "Tool" after trimming and removing the brackets.
            int idx = group.indexOf(" : ");
            if (idx != -1) {
                group = group.substring(idx + 2).trim();
                group = group.replace("[", "").replace("]", "").replace("iReboot", "Ireboot");
                linkList.add(group + "||" + title);
            }
        }
        Collections.sort(linkList);
        for (int i = 0; i < linkList.size(); ++i) {
            // The -1 limit keeps an empty title as an empty second element, so elems[1] exists.
            String[] elems = linkList.get(i).split("\\|\\|", -1);
            addLink(elems[0], elems[1]);
        }
        int size = linkList.size();
        // With no entries, the list's stock HTML is returned unrendered and the text filter is
        // switched off.
        if (size == 0) {
            String emptyHtml = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
            return emptyHtml;
        }
        String s = size == 1 ? "" : "s";
        return renderState(MessageFormat.format(size + " Logiciel", new Object[]{Integer.valueOf(size), s}));
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
