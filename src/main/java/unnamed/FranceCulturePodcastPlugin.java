/*
 * Player page for one episode: buildListResult turns the arguments into output suited to the
 * display mode. The arguments are the episode URL, an encoded label and a back target. Anchor
 * displays get a menu to listen, download or go back, HTML displays get the context's audio
 * player, and other displays get podcast XML. The default constructor targets France Culture. The
 * protected one retargets the labels, stream and back list for another station after running the
 * default.
 */
package unnamed;

/**
 * France Culture episode player page
 */
public class FranceCulturePodcastPlugin extends BasePage2 {

    private static final long serialVersionUID = 1L;

    private String placeholder = "%1";

    /** Stream whose code prefixes the download target, and the programs list "Retour" leads to. */
    private PodcastSource stream = PodcastSource.PCFC;
    private PodcastSource list = PodcastSource.REPLAY_FRANCECULTURE_DETAIL;

    public FranceCulturePodcastPlugin() {
        listBlock.setUrl(placeholder);
        listBlock.mode = 3;
        super.pageInfo.label = PodcastSource.REPLAY_FRANCECULTURE_PLAYER.code;
        super.pageInfo.subLabel = PodcastSource.REPLAY_FRANCECULTURE_PLAYER.code;
        super.pageInfo.value = PodcastSource.REPLAY_FRANCECULTURE.title;
        // the page builds its own link list (buildListResult)
        super.pageInfo.type = String.valueOf(FeedType.LIST.ordinal());
    }

    /** Another station's player: its player code, its replay menu entry, its stream and its programs list. */
    protected FranceCulturePodcastPlugin(PodcastSource player, PodcastSource replay, PodcastSource stream,
            PodcastSource list) {
        // Running the default constructor first keeps its list URL, mode and page type, so only
        // labels, stream and back list change.
        this();
        super.pageInfo.label = player.code;
        super.pageInfo.subLabel = player.code;
        super.pageInfo.value = replay.title;
        this.stream = stream;
        this.list = list;
    }

    @Override
    public final String buildListResult(String pageContent) {

        // arguments[0] is the episode URL; the anchor branch also reads arguments[1] and
        // arguments[2], so it needs at least three arguments.
        final String pageUrl = arguments[0];
        String listResult = "";
        if (isAnchorDisplay()) {
            String label = "";
            label = UrlCodec.decodeUrl(arguments[1]);
            // A decoded label may still use '+' for spaces, e.g. "Les+Matins" becomes "Les
            // Matins".
            label = label.replace("+", " ");
            String backTarget = arguments[2];
            addLinkWithTarget("1. Ecouter " + label, "ecouter?a=" + pageUrl, "v");
            // The download target is the episode URL, the -UP flag and the quoted label; its code
            // is the stream code with "d" appended.
            addEntry("2. Télécharger " + label, pageUrl + " -UP" + " \"" + label + "\"",
                    "p", stream.code
                    + "d");
            // "Retour" leads to the back target from arguments[2], tagged with the programs list
            // code.
            addEntry("Retour", backTarget, "",
                    list.code);
            listResult = renderState("Ecouter en ligne ou télécharger l'émission");
        } else if (isHtmlDisplay()) {
            listResult = context.audioPlayer(pageUrl);
        } else {
            listResult = ServiceXmlBuilder.buildPodcastXml("Ecouter", pageUrl, "Podcast");
        }
        return listResult;
    }

    @Override
    public final void loadPage() {
        saveStats();
        resultHtml = "***** no xml is needed *****";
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
