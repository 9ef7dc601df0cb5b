/*
 * Lists a day's programmes from a station's programmes page and links each one that has an audio
 * file. checkArguments appends the day argument to the programmes URL before the base class runs.
 * buildListResult then parses the fetched page with the item markers, strips markup from each item
 * and pulls out the title, mp3 link and duration. Items without a duration get no link; the others
 * link to the mp3, the encoded stream name and the day. The protected constructor reuses this
 * parsing for another station whose page has the same layout.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * France Culture programs plugin
 * 
 */
public class FranceCultureProgramPlugin extends BasePage2 {

    private static final long serialVersionUID = 1L;

    private String programsUrl = "https://www.franceculture.fr/programmes/";

    /**
     * Markers copied into categoryFilter's includes and excludes by the constructor, which the
     * page parser then uses to cut out programme blocks.
     */
    private UrlFilters itemMarkers = new UrlFilters(
            new String[] { "<div class=\"program-item\" data-start-time" },
            new String[] { "</ul>" });

    /** Replay menu entry the list goes back to, and the stream whose name prefixes each episode. */
    private PodcastSource replay = PodcastSource.REPLAY_FRANCECULTURE;
    private PodcastSource stream = PodcastSource.PCFC;

    public FranceCultureProgramPlugin() {
        listBlock.setUrl(programsUrl);
        listBlock.mode = 1;
        super.pageInfo.label = PodcastSource.REPLAY_FRANCECULTURE_DETAIL.code;
        super.pageInfo.subLabel = PodcastSource.REPLAY_FRANCECULTURE_PLAYER.code;
        super.pageInfo.value = PodcastSource.REPLAY_FRANCECULTURE.title;
        // the page builds its own link list (buildListResult)
        super.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());

        categoryFilter.excludes = itemMarkers.getExcludes();
        categoryFilter.includes = itemMarkers.getIncludes();
    }

    /**
     * Another station whose programs page has the same layout: its programs URL, the code of this
     * list, its player code, its replay menu entry and its stream.
     */
    protected FranceCultureProgramPlugin(String programsUrl, PodcastSource list, PodcastSource player,
            PodcastSource replay, PodcastSource stream) {
        this();
        // The field must be replaced as well as the list URL, because checkArguments later builds
        // the day URL from this field.
        this.programsUrl = programsUrl;
        listBlock.setUrl(programsUrl);
        super.pageInfo.label = list.code;
        super.pageInfo.subLabel = player.code;
        super.pageInfo.value = replay.title;
        this.replay = replay;
        this.stream = stream;
    }

    @Override
    public final String buildListResult(final String pageContent) {

        HtmlPageParser pageParser = new HtmlPageParser(pageContent, categoryFilter, getTitle());
        pageParser.maxResults = getPageIndex();
        pageParser.deezerMode = categoryFilter.enabled;
        pageParser.allowWildcard = true;

        ArrayList<Item> allItems = pageParser.extractLinks();
        List<String> cleaners = Arrays.asList("<div class=\"program-item-content-elemen",
                "data-asset-source=", "<div", "time\">");

        for (int i = 0; i < allItems.size(); i++) {
            Item item = allItems.get(i);
            // Each item's raw group is passed through the cleaner fragments and stripped of
            // closing divs before the fields are searched.
            String entry = applyReplacements(item.group, cleaners).trim();
            entry = entry.replace("</div>", "");
            String link = "*";
            String title = "";
            String date = "";
            // Only items containing the podcast media host have audio; the title is the text
            // before that URL and the link runs up to ".mp3".
            int index = entry.indexOf("https://media.radiofrance-podcast.net");

            if (index != -1) {
                int index2 = entry.indexOf(".mp3", index);
                if (index2 != -1) {
                    // index2 + 4 keeps the four characters of ".mp3" in the link.
                    link = entry.substring(index, index2 + 4).trim();
                    title = entry.substring(0, index - 1).trim();
                    index = entry.indexOf("</button>");
                    if (index != -1) {
                        // The duration is the text after "</button>" (9 characters) up to the next
                        // tag.
                        String rest = entry.substring(index + 9).trim();
                        index2 = rest.indexOf("<");
                        if (index2 != -1) {
                            date = rest.substring(0, index2).trim();
                        }
                    }
                }
            } else {
                // With no audio URL only a title is taken, from the text before the first tag.
                index = entry.indexOf("<");
                if (index != -1) {
                    title = entry.substring(0, index - 1).trim();
                }
            }

            String source = item.logo;
            // An empty duration marks the episode as not yet available; the next line then forces
            // the link to "*", so only items with both an mp3 link and a duration are added.
            String timeStamp = (date.equals("")) ? ", pas encore disponible, " + "" : ", durée " + date + ", ";
            link = (date.equals("")) ? "*" : link;
            // The stream name is the stream title joined to the item's logo by a dot, URL-encoded
            // so it can sit inside the link.
            String streamUrl = UrlCodec.encodeUrl(stream.title + "." + source);
            String label = title + timeStamp + source;
            if (!link.equals("*")) {
                // The target packs three "!!"-separated parts: the mp3 URL, the encoded stream
                // name and the day from arguments[0].
                addLinkWithTarget(label, link + "!!" + streamUrl + "!!" + arguments[0], "");
            }
        }

        // The count covers every parsed item, even those without a link, e.g. 5 items of which 2
        // lack a duration still report "5 émissions".
        int size = allItems.size();
        String listResult = "";
        if (size != 0) {
            String plural = (size == 1) ? "" : "s";
            // e.g. 1 item gives "1 émission le " followed by the day, 3 items give "3 émissions le
            // " followed by the day.
            String msg = MessageFormat.format("{0} émission{1} le " + arguments[0], size, plural);

            if (!isAnchorDisplay()) {
                // Non-anchor displays prefix the header with the station title held in
                // pageInfo.value.
                msg = super.pageInfo.getValue() + " - " + msg;
            }
            // The back link goes to page 0 of the replay day menu.
            setBackLink(replay.code, replay.code + "/0",
                    replay.title);
            listResult = renderWithLabels(msg, pageState.backUrl, pageState.backText);
        } else {
            // No items: fall back to the link filter's HTML and switch off the text filter.
            listResult = linkFilter.html;
            textFilter.list = null;
            textFilter.enabled = false;
        }
        return listResult;
    }

    @Override
    public final void checkArguments(final String[] args) {
        if (args != null && args.length > 0) {
            // The day argument is appended to the programmes URL; without arguments the bare
            // programmes URL set in the constructor is used.
            listBlock.setUrl(programsUrl + args[0]);
        }
        super.checkArguments(args);
    }

    @Override
    public final boolean isPaging() {
        return true;
    }

    @Override
    public final boolean isCaching() {
        return true;
    }
}
