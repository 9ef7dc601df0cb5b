/*
 * Serves one podcast url passed as the first argument, with no listing of its own. Most getters
 * return fields built at construction, or values read from those fields, so callers share these
 * objects. checkArguments cuts the argument at '+' before handing matches to the base class.
 * getProperty later renders arguments[0] as a raw url, as an HTML link with a player, or as
 * service XML, depending on the display mode. In HTML mode, loadPage skips the base load and sets
 * a fixed result.
 */
package unnamed;

import java.util.List;

/**
 * The Class SimpleSite.
 */
public class SimpleSite extends SearchResultBuilder implements
        ProviderInfo {

    private static final long serialVersionUID = 1L;
    public ItemConfig info = new ItemConfig("Podcast", "");
    private UrlSource urlSource = new UrlSource("%1", "8", new String[] {"%1"});
    private ContentExtractor extractor = new ContentExtractor(new String[0], new String[1]);
    private FilterRules rules = new FilterRules();
    private TagList stringList = new TagList();
    private ResultMessage result = new ResultMessage();
    private ResultBuilder resultBuilder = new ResultBuilder();
    private UrlFilters urlFilters = new UrlFilters();

	@Override
    public final String getTitle() {
        return this.urlSource.getUrl();
    }

    @Override
    public final List getItems() {
        return this.urlSource.params;
    }

    @Override
    public final String getUrl() {
        return this.urlSource.sourceId;
    }

    @Override
    public final List getSections() {
        return this.rules.applyFilters();
    }

    @Override
    public final List getLabels() {
        return this.stringList.tags;
    }

    @Override
    public final List getTags() {
        return this.result.items;
    }

    @Override
    public final String getDescription() {
        return this.resultBuilder.serialize();
    }

    @Override
    public final String getProperty(final String url) {
        if (this.isAnchorDisplay()) {
            return url;
        } else if (this.isHtmlDisplay()) {
            // arguments[0] is null-checked first because escapeHtml reads its length. The same
            // escaped url feeds both the download link and the audio player.
            return this.arguments[0] == null ? "" :
                    "<p><a href=\"" + escapeHtml(this.arguments[0]) +
                    "\">Téléchargez le podcast</a></p>"
                    + PageBuilder.audioPlayer(escapeHtml(this.arguments[0]));
        } else {
            // Any display mode other than anchor or HTML gets service XML built around
            // arguments[0], which is not escaped here.
            return ServiceXmlBuilder.buildPodcastXml("Ecouter", this.arguments[0], "Podcast");
        }
    }

    /**
     * Escapes the five characters that are significant in HTML text and in quoted attributes, for
     * example a&b becomes a&amp;b.
     */
    private static String escapeHtml(final String text) {
        // The initial capacity is the input length. Each escaped character adds 3 to 5 characters
        // beyond that, so the builder grows only when special characters occur.
        final StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public final boolean isListOnly() {
        return false;
    }

    @Override
    public final ItemConfig getRequest() {
        return this.info;
    }

    @Override
    public final ContentExtractor getSelectors() {
        return this.extractor;
    }

    @Override
    public final UrlFilters getParser() {
        return this.urlFilters;
    }

    @Override
    public final ResultMessage getHeaders() {
        return this.result;
    }

    @Override
    public final UrlSource getConfig() {
        return this.urlSource;
    }

    @Override
    public final ResultBuilder getFilter() {
        return this.resultBuilder;
    }

    @Override
    public final void loadPage() throws ConnectionException {

        // In HTML mode no remote load happens: stats are saved, info is marked as a stream, and a
        // fixed text becomes the result.
        if (this.isHtmlDisplay()) {
            this.saveStats();

            this.info.value = "Podcast";
            this.info.type = String.valueOf(FeedType.STREAM.ordinal());

            this.resultHtml = "Podcasting for Rest Service Ilocalisateur";
        } else {
            super.loadPage();
        }
    }

    @Override
    public final void checkArguments(final String[] matches) {

        if (matches.length > 0) {
            final String url = matches[0];
            final String[] parts;

            // keep only the part before the '+' separator
            if ((parts = url.split("\\+")).length == 2) {
                matches[0] = parts[0];
            }
        }

        // This runs after the cut, so the base class sees the shortened value.
        super.checkArguments(matches);

    }
}
