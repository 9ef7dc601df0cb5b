package unnamed;

import java.io.Serializable;

public final class DoctissimoDetail extends BasePage2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String      value         = Site.DOCTISSIMO.title + "\n";

    /**
     * The entries are read as pairs of target and replacement, so an empty string deletes its
     * target. "&middot;" is removed and each bullet becomes " - ". The "#*", "#h1" and "#/h1"
     * prefixes mark rows, paragraphs and headings for later processing.
     */
    private TagList       replacements = new TagList( new String[] {
        "&middot;",
        "",
        "<b>&bull;</b>\n",
        " - ",
        "<tr", "#*<tr",
        "</td>", " </td>",
        "<U>",  "#*<U>",
        "</U>", "#*</U>",
        "<p", "#*<p",
        " > ",
        "",
        "<h1", "#h1<h1",
        "</h1>", "#/h1</h1>",
        "<h2", "#h2<h2",
        "</h2>", "#/h2</h2>",
    } );

    /**
     * "Guide des m" appears twice, so the extractor moves past two occurrences before the content
     * starts.
     */
    private ContentExtractor filters = new ContentExtractor(
                                              new String[] { "<body", "Guide des m", "Guide des m" },
                                              new String[] { "style=\"display:none", "Nos dossiers" }
    );

    public DoctissimoDetail() {
        // The page is the one whose url is given as argument.
        this.listBlock.setUrl("%1");
        super.pageInfo.label = Site.DOCTISSIMO_DETAIL.code;
        super.pageInfo.value = value;

        listBlock.encoding = "iso-8859-1";

        itemFilter.tags = replacements.tags;

        filterSet.includes = filters.getIncludes();
        filterSet.excludes = filters.getExcludes();
    }

    @Override
    public boolean isListOnly() {
        // List-only mode applies only when listMode is exactly "a".
        return this.displayMode.equals( "a" );
    }

    @Override
    public boolean keepMarkup() {
        return false;
    }

    @Override
    public boolean isCaching() {
        return true;
    }
}
