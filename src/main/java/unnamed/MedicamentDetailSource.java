/*
 * Builds the cached list of notice sections for one medicine. The constructor sets the notice
 * address template, ISO-8859-1 decoding and a filter for links inside h1 and h2 headings, and it
 * turns the text filter off. checkArguments cuts a single argument down to its query string before
 * the base class handles it. getProperty then parses the page, adds one link per usable heading
 * and returns either a page-count header or a fixed message when no heading qualifies.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

// Return the "notice" document pages for a medicine registered at the public medicines database website.
// If no medicine document is available, an information message text is written.
//
// 元文字コード iso-8859-1

public final class MedicamentDetailSource extends BasePage2 implements Serializable{
    private static final long serialVersionUID = 1L;
    private String urlTemplate = "http://base-donnees-publique.medicaments.gouv.fr/affichageDoc.php?%1&typedoc=N";
    private UrlFilters headingLinks = new UrlFilters(new String[]{"<h1", "<h2"}, new String[]{"</h1>", "</h2>", "</a>"});


    public MedicamentDetailSource(){
        pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
        pageInfo.label = Channel.BPM_DETAIL.code;
        pageInfo.subLabel = Channel.BPM_DETAIL_DETAIL.code;
        listBlock.setUrl(urlTemplate);
        pageInfo.value = Channel.BPM.title;
        listBlock.encoding = "iso-8859-1";
        categoryFilter.copyFrom(headingLinks);
        textFilter.enabled = false;
    }

    @Override
    public final String getProperty(String id){
        HtmlPageParser htmlparser = new HtmlPageParser(id, categoryFilter, getPageUrl());
        htmlparser.allowWildcard = true;
        htmlparser.sawEpisode = true;

        ArrayList linkheads = htmlparser.extractLinks();
        int linkcount = 0;
        for(int i = 0; i < linkheads.size(); i++){
            Item item = (Item)linkheads.get(i);
            String note = ((Item)linkheads.get(i)).note;
            String linkTitle = HtmlTableParser.stripTags(note).trim();
            // Headings of three characters or fewer, and those starting with "Sommaire" or "Base
            // ", are skipped; each kept heading links to the source address plus "!!" and its
            // rank.
            if(linkTitle.length() > 3 && !linkTitle.startsWith("Sommaire") && !linkTitle.startsWith("Base ")){
                addLinkWithTarget(linkTitle, getSourceUrl() + "!!" + item.rank, item.getVerifiedMarker());
                linkcount++;
            }
        }
        resultCount = linkcount;
        if(linkcount != 0){

            // Example: four kept headings give "4 pages", which is prefixed with the page value
            // and " - " unless anchor display is on.
            String pagesText = MessageFormat.format("{0} pages", new Object[]{Integer.valueOf(linkcount), linkcount != 1 ? "s" : ""});
            String headerText = !isAnchorDisplay() ? pageInfo.getValue() + " - " + pagesText : pagesText;
            String header = renderWithLabels(headerText, Channel.BPM.code + "/0", Channel.BPM.title);
            return header;
        }else{
            String content = ".#*<p>Aucune notice disponible pour ce m\u00e9dicament</p>";
            textFilter.list = null;
            return content;
        }
    }

    @Override
    public final boolean isCaching(){
        return true;
    }

    @Override
    public final void checkArguments(String[] args){
        if(args.length == 1){
            String argument = args[0];
            // Everything after the first '?' is kept; with no '?', indexOf gives -1 and the whole
            // argument stays, so "x?id=5" becomes "id=5" and "id=5" is unchanged.
            int i = argument.indexOf("?") + 1;
            String query = argument.substring(i);
            args[0] = query;
        }
        super.checkArguments(args);
    }

}
