/*
 * Shows one section of a detail page: getProperty cuts the fetched text from an offset, given as
 * the second argument, up to the next heading or back-to-top anchor.
 */
package unnamed;

import java.io.Serializable;

public final class PageDetailSource extends BasePage2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String  url   = "%1";

    private TagList separators = new TagList( new String[] {
        "\u00b7",
        "-"
    } );

    private ResultMessage       messages = new ResultMessage( new String[] {
        "est pas disponible pour ce",
        "Le document demandé n'est pas disponible pour ce médicament"
    } );

    public PageDetailSource() {
        super.pageInfo.label = Channel.BPM_DETAIL_DETAIL.code;

        listBlock.setUrl( url );
        listBlock.mode = 2;
        listBlock.encoding = "iso-8859-1";

        itemFilter.tags = separators.tags;

        linkFilter.items = messages.items;

        textFilter.enabled = true;

        super.pageInfo.setValue( Channel.BPM.title, isAnchorDisplay() );

        textFilter.enabled = true;
    }

    @Override
    public boolean isCaching() {
        return true;
    }

    @Override
    public String getProperty( String text ) {
        int ref;
        try {
            // A non-numeric argument falls back to offset 0; only NumberFormatException is caught.
            ref = Integer.valueOf( arguments[1] );
        }
        catch (final NumberFormatException e) {
            ref = 0;
        }
        int end = text.length();
        // Searching from ref + 1 skips a heading that starts exactly at ref, so the section keeps
        // its own title.
        int p = text.indexOf( "<h1", ref + 1 );
        p = p == -1 ? end : p;
        int q = text.indexOf( "<h2", ref + 1 );
        q = q == -1 ? end : q;
        // This anchor is searched from ref, like the headings, so an anchor that sits
        // before ref is ignored.
        int r = text.indexOf( "<a href=\"#HautDePage\">", ref + 1 );
        r = r == -1 ? end : r;

        // Example: ref 100, "<h1" at 250, no "<h2", anchor at 300 and length 500 give
        // substring(100, 250).
        return text.substring( ref, Math.min( Math.min( p, q ), r ) );
    }
}
