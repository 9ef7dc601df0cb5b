/*
 * Lists podcasts read from a local text file chosen by a numeric index. The constructor loads
 * labels, list settings and filters from the bank's source configuration. checkArguments records
 * the index and the matching URL from that list. loadPage skips fetching and leaves placeholder
 * HTML, and getProperty reads the file, filters and sorts its entries and renders them with a back
 * link.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PodcastBankPage extends BasePage2 implements ProviderInfo {

    private static final long serialVersionUID = 1L;

    private String localFileUrl;
    private String windowsFilePath;
    private String currentItem;
    private int index;
    // Same object as pageInfo, under the name this page uses.
    private ItemConfig info = this.pageInfo;

    public PodcastBankPage() {
        this.localFileUrl = "file:////home/localisateur/protect/podcast/%1.txt";
        this.windowsFilePath = "c:/localisateur/protect/podcast/%1.txt";
        this.currentItem = "";
        this.index = 0;
        info.label = PodcastSource.PCBANK.code;
        info.value = PodcastSource.PCBANK.title;
        info.subLabel = PodcastSource.PCBANKLIST.code;

        listBlock.mode = 1;
        listBlock.encoding = "iso-8859-1";
        info.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        // Configuration parse failures are printed, and the page is still built with the values
        // set above.
        try {
            new SourceConfigParser(PodcastSource.PCBANK.code).parseConfig(info, listBlock, null, null, null, categoryFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkArguments(String[] args) {
        if (isAnchorDisplay()) {
            info.subLabel = PodcastSource.PCADD.code;
        }
        if (args.length > 0) {
            // The first argument must be numeric. Index 2 reads the URL at element 5, since URLs
            // occupy odd positions.
            this.index = Integer.valueOf(args[0]).intValue();
            this.currentItem = (String) listBlock.getUrls().get((this.index << 1) + 1);
        }
        super.checkArguments(args);
    }

    @Override
    public final void loadPage() {
        super.saveStats();
        // getProperty reads its data from the file, not from this text.
        this.resultHtml = "***** no xml is needed *****";
    }

    @Override
    public final String getProperty(String html) {
        RandomAccessFile r = null;
        try {
            File file;
            // the server path is always taken; the Windows path is never used
            if (true) {
                // The first argument names the file, so "3" opens .../podcast/3.txt.
                file = new File(new URI(this.localFileUrl.replace("%1", this.arguments[0])));
            } else {
                file = new File(this.windowsFilePath.replace("%1", this.arguments[0]));
            }
            r = new RandomAccessFile(file, "r");
            String line = "";
            info.value = PodcastSource.PCBANK.title;
            List<String> linkList = new ArrayList(1);
            // The file holds pairs of lines, a title then its URL, and readLine maps each byte to
            // one character. An empty query keeps every pair; otherwise only titles containing the
            // query are kept. Each kept URL gets "#" plus the index appended.
            while (line != null) {
                line = r.readLine();
                if (line != null) {
                    String url = r.readLine();
                    if ((this.query.equals("")) || ((!this.query.equals("")) && (line.indexOf(this.query) != -1))) {
                        url = url + "#" + this.index;
                        // Entries are joined with "||" so sorting orders them by
                        // initialLetterPrefix's result and then by title; they are split apart
                        // again afterwards.
                        String sortKey = initialLetterPrefix(line) + line;
                        linkList.add(sortKey + "||" + url);
                        if (1 == 0) System.out.println(line);
                    }
                }
            }
            Collections.sort(linkList);
            for (int i = 0; i < linkList.size(); i++) {
                String s = linkList.get(i);
                String[] elems = s.split("\\|\\|");
                addLink(elems[0], elems[1]);
            }
            this.resultCount = linkList.size();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (r != null) {
                    r.close();
                }
            } catch (Exception e) {
            }
        }
        return renderWithLabels(this.currentItem, Category.PODCAST.code + "/" + this.info.getLabel(), "Retour " + this.info.getValue());
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

}
