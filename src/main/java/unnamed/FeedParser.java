/*
 * Turns a fetched feed page into an ItemList of DrugNotice entries, and also reads the feed's
 * title and counts its enclosures. A plain-text mode, chosen by the three-argument constructor
 * when the source type contains ".txt", reads the content line by line. The markup mode instead
 * registers start and end tags with the HtmlPageParser base, calls splitBlocks and walks the
 * blocks as a token stream. getTitle clears the base's tag lists while parseItems only adds to
 * them, so the tags a call sees depend on earlier calls on the same instance. When markup parsing
 * yields no items, parseItems scrapes audio links from the raw content.
 */
package unnamed;

import java.util.ArrayList;

public final class FeedParser
extends HtmlPageParser {
    /**
     * Defaults to "a"; text mode compares it with "m", and markup mode passes it on when a URL
     * keyword matches.
     */
    private String feedType = "a";
    /**
     * Raw page text, kept here as well as in the base so that text mode, countEnclosures and the
     * fallback scan can search it directly.
     */
    private String content = "";
    /**
     * Only the three-argument constructor sets this, so instances built with two arguments always
     * parse markup.
     */
    private boolean textOnly = false;
    
    public FeedParser(final String content, final String feedType) {
        super(content);
        this.feedType = feedType;
        this.content = content;
    }
    
    public FeedParser(final String content, final String feedType, final String sourceType) {
        super(content);
        this.feedType = feedType;
        this.content = content;
        // Any occurrence of ".txt" counts, not just a suffix; a null sourceType throws here.
        if (-1 != sourceType.indexOf(".txt")) {
            this.textOnly = true;
        }
    }
    
    public final String getTitle() {
        if (this.textOnly) {
            // Splitting never yields an empty array, so index 0 is always valid; empty content
            // returns "".
            final String[] titles = this.content.split("\n");
            return titles[0];
        }
        // Clearing first means only the title tags are active, so the first block is the first
        // title element in the page.
        this.startTokens.clear();
        this.endTokens.clear();
        this.addStartTag("<title");
        this.addEndTag("</title>");
        final ArrayList<PositionedString> blocks = this.splitBlocks();
        if (0 == blocks.size()) {
            return "";
        }
        final PositionedString ps = blocks.get(0);
        final String value = ps.value;
        String result = value;
        // Unwraps a CDATA section: for "<title><![CDATA[Hi]]></title>", p lands on "D", moves to
        // "[", q is the first "]", and the result is "Hi". Without a CDATA section the whole
        // block, tag included, is kept.
        int p = value.indexOf("DATA[");
        if (-1 != p) {
            // p now points at the opening bracket
            p += 4;
            final int q = result.indexOf("]", p);
            if (-1 != q) {
                result = value.substring(p + 1, q);
            }
        }
        // Newlines and tabs become single spaces, and pipe characters are then dropped.
        result = result.replaceAll("\\s", " ");
        result = result.replace("|", "");
        return result;
    }
    
    public final int countEnclosures() {
        final String sep = "<enclosure";
        int count = 0;
        // Counts raw occurrences in the whole content, so it also works in text mode and counts
        // tags in commented-out markup.
        int p = this.content.indexOf(sep);
        while (-1 != p) {
            ++count;
            p = this.content.indexOf(sep, 1 + p);
        }
        return count;
    }
    
    public final ItemList parseItems(final boolean enclosureOnly) {
        if (this.textOnly) {
            final ItemList result = new ItemList();
            final String[] titles = this.content.split("\n");
            // Text mode expects line 0 to be the feed title, followed by alternating title and
            // description lines. An odd trailing title line without a description is skipped.
            for (int i = 1; i + 1 < titles.length; i += 2) {
                String desc = titles[i + 1];
                // The "m" feed type rewrites one fixed site prefix in each description to another.
                if (this.feedType.equals("m")) {
                    desc = desc.replace("http://www.litteratureaudio.org", "http://localisateur.org");
                }
                final DrugNotice item = new DrugNotice(titles[i], desc);
                result.addItem(item);
            }
            return result;
        }
        // Tags are only added here, never cleared, so a previous getTitle or parseItems call
        // leaves its tags registered.
        this.addStartTag("<item>");
        this.addStartTag("<entry>");
        this.addStartTag("<title");
        this.addStartTag("<link>");
        this.addStartTag("<link ");
        this.addStartTag("<guid>");
        this.addStartTag("<description>");
        this.addStartTag("<itunes:summary>");
        this.addStartTag("<itunes:duration>");
        if (enclosureOnly) {
            this.addStartTag("<enclosure");
        }
        this.addStartTag("<pubDate>");
        this.addStartTag("<dc:date>");
        this.addStartTag("<updated>");
        this.addEndTag("/>");
        this.addEndTag("</updated>");
        this.addEndTag("</dc:date>");
        this.addEndTag("</pubDate>");
        if (enclosureOnly) {
            this.addEndTag("</enclosure>");
        }
        this.addEndTag("</itunes:duration>");
        this.addEndTag("</itunes:summary>");
        this.addEndTag("</description>");
        this.addEndTag("\" rel=\"self\"></link>");
        this.addEndTag("</link>");
        this.addEndTag("</guid>");
        this.addEndTag("</title>");
        this.addEndTag("</entry>");
        this.addEndTag("</item>");
        // Left false after this call, which also affects any later splitBlocks call on this
        // instance.
        this.splitblocksStripComments = false;
        final ArrayList<PositionedString> blocks = this.splitBlocks();
        final ItemList result = new ItemList();
        if (0 == blocks.size()) {
            return result;
        }
        boolean itemPresent = false;
        int startPos = 0;
        // Scanning starts at block 1 and stops at the first item or entry; if none is found,
        // startPos stays 0 and every block is walked.
        for (int i = 1; !itemPresent && i < blocks.size(); ++i) {
            if (blocks.get(i).value.startsWith("<item>")) {
                itemPresent = true;
                startPos = i;
            }
            if (blocks.get(i).value.startsWith("<entry>")) {
                itemPresent = true;
                startPos = i;
            }
        }
        String title = "";
        String url = "";
        String desc = "";
        String enclosure = "";
        String date = "";
        boolean descInFeed = false;
        boolean dateInFeed = false;
        // The loop stops at the first description or updated block, so at most one of the two
        // flags is ever set.
        for (int i = startPos; !descInFeed && !dateInFeed && i < blocks.size(); ++i) {
            final String token = blocks.get(i).value;
            if (token.startsWith("<description>")) {
                descInFeed = true;
            }
            else if (token.startsWith("<updated>")) {
                dateInFeed = true;
            }
        }
        boolean newHere = false;
        int j = startPos;
        while (j < blocks.size()) {
            final String token = blocks.get(j).value;
            // A new item or entry resets every field, so values never leak from one item into the
            // next.
            if (token.startsWith("<item>") || token.startsWith("<entry>")) {
                newHere = true;
                title = "";
                desc = "";
                url = "";
                enclosure = "";
                date = "";
            }
            else if (token.startsWith("<title")) {
                title = token;
            }
            else if (token.startsWith("<description>")) {
                desc = token;
            }
            else if (token.startsWith("<itunes:summary>") && desc.equals("")) {
                desc = token;
            }
            else if (token.startsWith("<itunes:duration>") && desc.equals("")) {
                desc = token;
            }
            else if (token.startsWith("<link") || token.startsWith("<guid")) {
                // Atom-style links become "<link>U": for <link rel="alternate" href="U"/>, the
                // prefix is rewritten and the trailing quote-slash-bracket removed.
                String link = token;
                link = link.replace("<link href=\"", "<link>");
                link = link.replace("\" rel=\"alternate\">", "");
                link = link.replace("<link rel=\"alternate\" href=\"", "<link>");
                link = link.replace("\"/>", "");
                url = link;
            }
            else if (token.startsWith("<pubDate>") || token.startsWith("<dc:date>") || token.startsWith("<updated>")) {
                date = token;
            }
            else if (token.startsWith("<enclosure")) {
                enclosure = token;
            }
            url = url.replaceAll("^[graph]", "");
            if (0 <= url.indexOf("* ")) {
                ++j;
                continue;
            }
            if (enclosureOnly) {
                // In enclosure mode a description is required only when the feed has description
                // blocks; the url is not cleared after an item is added.
                if (!title.equals("") && !enclosure.equals("") && (!desc.equals("") || !descInFeed) && !date.equals("")) {
                    final DrugNotice item = new DrugNotice(title, enclosure, desc, date, url, this.extractor);
                    result.addItem(item);
                    title = "";
                    desc = "";
                    date = "";
                    enclosure = "";
                }
            }
            else {
                // Each missing required field skips to the next token, so an item is added at the
                // first token where all required fields are set, and later fields of the same item
                // are not included.
                if (title.equals("")) {
                    ++j;
                    continue;
                }
                if (url.equals("")) {
                    ++j;
                    continue;
                }
                if (desc.equals("") && descInFeed) {
                    ++j;
                    continue;
                }
                if (date.equals("") && dateInFeed) {
                    ++j;
                    continue;
                }
                // containsUrlKeyword picks the constructor; the keyword variant also receives the
                // true flag and feedType.
                if (this.containsUrlKeyword(url)) {
                    final DrugNotice item = new DrugNotice(title, desc, date, url, true, this.extractor, this.feedType);
                    result.addItem(item);
                    title = "";
                    desc = "";
                    date = "";
                    url = "";
                }
                else {
                    final DrugNotice item = new DrugNotice(title, desc, date, url, this.extractor);
                    result.addItem(item);
                    title = "";
                    desc = "";
                    date = "";
                    url = "";
                }
            }
            ++j;
        }
        // Without any item or entry tag, a result of one or two items is treated as noise and
        // discarded, which also triggers the fallback scan below.
        if (!newHere && result.items.size() < 3) {
            result.items.clear();
        }
        // Fallback scraping: the value starts at key length plus 3 past the key, and the title at
        // tag length plus 2 past it, which skips the quote, colon and opening quote around each
        // value.
        if (result.items.size() == 0) {
            // no feed items: scan the page for preview/asset audio links instead
            final ItemList fallbackItems = new ItemList();
            String key = "audio-preview-url";
            String tag = "preview-title";
            int n = this.content.indexOf(key);
            // The second key and tag pair is tried only when the first key never occurs in the
            // content.
            if (n == -1) {
                key = "assetUrl";
                tag = "name";
                n = this.content.indexOf(key);
            }
            while (n != -1) {
                if (n != -1) {
                    int n2 = this.content.indexOf("\"", n + key.length() + 6);
                    if (n2 != -1) {
                        final String enclosurelink = this.content.substring(n + key.length() + 3, n2);
                        // When no title tag follows a link, no item is made but scanning continues
                        // from the link's closing quote.
                        final int tagPos = this.content.indexOf(tag, n2);
                        if (tagPos != -1) {
                            n2 = this.content.indexOf("\"", tagPos + tag.length() + 6);
                            if (n2 == -1) {
                                break;
                            }
                            final String t = this.content.substring(tagPos + tag.length() + 2, n2);
                            final String enclosureXML = "<enclosure url=\"" + enclosurelink + "\"";
                            // The title also serves as the description, and the date and url are
                            // left empty.
                            final DrugNotice item = new DrugNotice(t, enclosureXML, t, "", "", this.extractor);
                            fallbackItems.addItem(item);
                        }
                        n = this.content.indexOf(key, n2);
                    }
                    else {
                        break;
                    }
                }
            }
            // Returned even when empty; the loop ends when no further key is found or a closing
            // quote is missing.
            return fallbackItems;
        }
        return result;
    }
}
