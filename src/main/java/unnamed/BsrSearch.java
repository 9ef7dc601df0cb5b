/*
 * Builds and runs BSR catalogue searches from up to five arguments and renders the hits as
 * numbered links with pager links. checkArguments picks the URL before the base check runs. It
 * uses the free-text template when only one argument is given or when author and title are both
 * empty; otherwise it builds an author, title or free-text path segment. filterContent records
 * whether the page has a ">suivant" link. getProperty combines that flag with the "page=" value to
 * add next and prior links built from the first four arguments joined by "!!". bsrOnly blanks the
 * labels and description, and prefix starts every line.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
* The list of arguments is as follows :
* 0 : free text
* 1 : auteur
* 2 : titre
* 3 : genre (subject)
* 4 : page number
*/

public final class BsrSearch extends BasePage2 implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    boolean enabled = true;
    private String libreUrl = "https://www.bibliothequesonore.ch/rechercheBSR{1}/libre/{0}/producteur/BSR?page={2}";
    private String urlTemplate = "https://www.bibliothequesonore.ch/rechercheBSR{1}/{0}/producteur/BSR?page={2}";
    private ContentExtractor wishListFilter = new ContentExtractor(new String[]{ "<div id=\"bsr_wish-list" },
            new String[]{ "<div id=\"right-column" });
    private TagList actionFilter = new TagList(new String[]{
            "<div", "\n<div",
            "Ajouter à mon panier", "",
            "Télécharger le livre", ""
    });
    private UrlFilters bookLinks = new UrlFilters(new String[]{ "<a " }, new String[]{ "</a>" },
            new String[]{ "/livre", "/auteur" }, null);
    private boolean hasNextPage = false;
    boolean bsrOnly = false;
    String prefix = "";

    public BsrSearch() {
        pageInfo.copyFrom(BookSource.BSR);
        categoryFilter.copyFrom(bookLinks);
        filterSet.copyFrom(wishListFilter);
        itemFilter.tags = actionFilter.tags;
        listBlock.setUrl(urlTemplate);
        listBlock.mode = 0;
    }

    @Override
    public final String filterContent(String html) {
        // the search may have a next page
        hasNextPage = html.indexOf(">suivant") != -1;
        return ("");
    }

    @Override
    public final String getProperty(String html) {
        // In list mode the HTML is returned untouched, with no parsing and no update to
        // resultCount.
        if (listMode)
            return(html);
        HtmlPageParser hpp = new HtmlPageParser(html, categoryFilter, getPageUrl());
        ArrayList<Item> elements = hpp.extractLinks();
        // Build lines
        int validCount = 0, number = 1;
        String previous = "";
        for (int i = 0; i < elements.size(); i++) {
            Item element = elements.get(i);
            String logo = element.logo.trim();
            String label2 = element.label.trim();
            // Skip author pages
            if (label2.indexOf("/auteur/") != -1)
                continue;
            // skip duplicate links
            if (label2.equals(previous))
                continue;
            // number counts kept lines only, so skipped links leave no gaps in the numbering.
            String s = (number++) +
                " " + logo;
            addLinkWithTarget(prefix + s, label2, element.getVerifiedMarker());
            previous = label2;
            validCount++;
        }
        resultCount = validCount;
        // Label the match!
        if (validCount != 0) {
            // Rebuild the first four arguments as the base of the pager links
            String url = "";
            String[] arguments = this.arguments;
            // Fewer than four arguments are padded with "!!". A single argument "x" gives
            // "x!!!!!!!!", the same base as {"x", "", "", ""}, and the page number is appended
            // after it.
            for (int i = 0; i < 4 && i < arguments.length; i++)
                url += arguments[i] + "!!";
            for (int i = arguments.length; i < 4; i++)
                url += "!!";
            // Append next / previous pages
            int page = extractIntParam("page=");
            // Page 0 is treated as the first page, whose next link asks for page 2. Otherwise,
            // page 3 gives next 4 and prior 2.
            if (page == 0) {
                if (hasNextPage) {
                    if (bsrOnly)
                        addRetryLink(" BSR uniquement", url + "2");
                    else
                        addNextPage(url + "2");
                }
            }
            else {
                if (hasNextPage)
                    addNextPage(url + String.valueOf(page + 1));
                addPriorPage(url + String.valueOf(page - 1));
            }
            String suffix = (validCount == 1) ? "" : "s";
            String pageLabel = MessageFormat.format(countMessage(), validCount, suffix);
            if (!isAnchorDisplay())
                pageLabel = pageInfo.getValue() + " - " + pageLabel;
            if (bsrOnly) {
                pageLabel = "";
                pageInfo.value = "";
            }
            return (renderWithLabels(pageLabel, pageState.backUrl, pageState.backText));
        }
        else {
            // No link found
            textFilter.list = null;
            return (linkFilter.html);
        }
    }

    @Override
    public final void checkArguments(String[] args) {
        if ((args != null) && (args.length != 0)) {
            String genre = "", page = "";
            // free-text search when neither author nor title is given
            if ((args.length == 1) || ((args.length >= 3) && args[1].equals("") && args[2].equals(""))) {
                if ((args.length >= 4) && !args[3].equals(""))
                    genre = "/genre/" + encodePath(args[3]);
                if (args.length >= 5)
                    page = args[4];
                // MessageFormat fills {0} with the encoded text, {1} with the genre segment or "",
                // and {2} with the page or "". For example, a lone "chat" gives the free-text path
                // with empty genre and page.
                String url = MessageFormat.format(libreUrl, encodePath(args[0]), genre, page);
                listBlock.setUrl(url);
            }
            else {
                String author = "", title = "";
                if (args.length >= 2)
                    author = args[1].trim();
                if (args.length >= 3)
                    title = args[2].trim();
                if (args.length >= 4)
                    genre = args[3].trim();
                if (!genre.equals(""))
                    genre = "/genre/" + encodePath(genre);
                if (args.length >= 5)
                    page = args[4];
                // Author takes precedence over title, and title over free text. The author
                // variable is reused to hold whichever path segment is chosen.
                if (!author.equals(""))
                    author = "auteur/" + encodePath(author);
                else if (!title.equals(""))
                    author = "title_fr/" + encodePath(title);
                else
                    author = "libre/" + encodePath(args[0]);
                String url = MessageFormat.format(urlTemplate, author, genre, page);
                listBlock.setUrl(url);
            }
        }
        // The base check runs after the URL is set, on the same args.
        super.checkArguments(args);
    }

    private static String encodePath(String s) {
        try {
            // Values come with spaces as "+" and apostrophes as "%27" (CommandLineArgs); both stay
            // so, and any other reserved character is escaped.
            return URLEncoder.encode(s.replace("+", " ").replace("%27", "'"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this raw-value fallback is
            // not expected to run.
            return s;
        }
    }

    @Override
    public final boolean isCaching() {
        return (true);
    }

    @Override
    public final String getDescription() {
        if (!bsrOnly)
            return (textFilter.serialize());
        else
            return("");
    }

    @Override
    public final boolean showsFooter() {
        return enabled;
    }
}
