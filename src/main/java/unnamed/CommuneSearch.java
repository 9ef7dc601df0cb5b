/*
 * Searches communes by name or by postal code and lists the matches as links to the detail page.
 * checkArguments switches to the postal-code URL for digit-only queries. getProperty scans the
 * JSON response for names and postal codes and adds up to 200 links, each targeting the query
 * string plus the match's position. It then renders a count message. In list mode the content is
 * returned untouched.
 */
package unnamed;

import java.text.MessageFormat;

public final class CommuneSearch extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;
	private String communeSearchUrl;
    private String postalCodeUrl;
    
    public CommuneSearch() {
        // The name search URL carries a %1 slot, while the postal-code URL has the code appended
        // directly.
        this.communeSearchUrl = "https://geo.api.gouv.fr/communes?nom=%1";
        this.postalCodeUrl = "https://geo.api.gouv.fr/communes?codePostal=";
        this.pageInfo.type = String.valueOf(FeedType.JSON.ordinal());
        this.pageInfo.label = ServiceSource.COMMUNE.code;
        this.pageInfo.subLabel = ServiceSource.COMMUNE_DETAIL.code;
        this.pageInfo.value = ServiceSource.COMMUNE.description;
        this.listBlock.setUrl(this.communeSearchUrl);
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        if (this.listMode) {
            return htmlContent;
        }
        final JsonScanner scanner = new JsonScanner(htmlContent);
        int resultCount = 0;
        final int maxResults = 200;
        // The text after "?" becomes the link target prefix, e.g. "codePostal=75001" for a postal
        // search, forming the "query,index" argument that CommuneDetail splits.
        final String paramName = this.source.url.substring(this.source.url.indexOf("?") + 1);
        try {
            // The loop stops after 200 links or when the scanner's cursor reaches -1.
            while (scanner.cursor != -1 & resultCount < maxResults) {
                final String cityName = scanner.readQuoted("\"nom\"");
                final String postalCode = scanner.readQuoted("\"codesPostaux\"");
                // Entries with an empty name add no link and do not advance the index, so the
                // index counts only named entries.
                if (!cityName.equals("")) {
                    this.addLinkWithTarget(new StringBuilder(String.valueOf(cityName)).append(" ").append(postalCode).toString(), new StringBuilder(String.valueOf(paramName)).append(",").append(resultCount).toString(), "");
                    ++resultCount;
                }
            }
        }
        catch (JsonParseException e) {
            e.printStackTrace();
        }
        // One match gives "1 Résultat"; zero or several matches give the plural.
        final String plural = (resultCount == 1) ? "" : "s";
        this.linkFilter.title = "";
        return this.renderState(MessageFormat.format("{0} Résultat{1}, Sélectionnez une commune", resultCount, plural));
    }
    
    @Override
    public final void checkArguments(final String[] args) {
        if (args != null && args.length != 0) {
            final String query = args[0];
            // A digit-only argument selects postal-code search; "[0-9]*" also matches an empty
            // argument.
            if (query.matches("[0-9]*")) {
                this.listBlock.setUrl(new StringBuilder(String.valueOf(this.postalCodeUrl)).append(query).toString());
            }
        }
        super.checkArguments(args);
    }
    
    @Override
    public final boolean isCaching() {
        return true;
    }
}
