/*
 * Shows the details of one commune from a JSON list. checkArguments takes an argument of the form
 * "query,index", appends the query to the base URL and keeps the index. getProperty then reads the
 * name at that index, followed by the code, department, region, postal codes and population, and
 * builds an HTML list from them. If any read throws JsonParseException, the result is an empty
 * string.
 */
package unnamed;

public final class CommuneDetail extends BasePage2 implements ProviderInfo
{
    private static final long serialVersionUID = 1L;

	/**
	 * Base query URL; checkArguments appends the query part to it.
	 */
	private String detailUrl;
    /**
     * Zero-based position of the wanted commune among the returned entries; 0 when no index is
     * given.
     */
    private int communeIndex;
    
    public CommuneDetail() {
        this.detailUrl = "https://geo.api.gouv.fr/communes?";
        this.communeIndex = 0;
        this.pageInfo.type = String.valueOf(FeedType.JSON.ordinal());
        this.pageInfo.label = ServiceSource.COMMUNE_DETAIL.code;
        this.pageInfo.value = new StringBuilder(String.valueOf(ServiceSource.COMMUNE_DETAIL.description)).append("\n").toString();
        this.listBlock.setUrl(this.detailUrl);
    }
    
    @Override
    public final String getProperty(final String htmlContent) {
        final JsonScanner scanner = new JsonScanner(htmlContent);
        String output = "";
        try {
            // output is assigned only after every read succeeds, so one parse failure discards the
            // whole list.
            output = new StringBuilder(String.valueOf(output)).append("<ul><li>Nom : ").append(scanner.readValueAt("\"nom\"", this.communeIndex)).append("</li>\n<li>Code INSEE : ").append(scanner.readQuoted("\"code\"")).append("</li>\n<li>Département : ").append(scanner.readQuoted("\"codeDepartement\"")).append("</li>\n<li>Région : ").append(scanner.readQuoted("\"codeRegion\"")).append("</li>\n<li>Code postal : ").append(scanner.readQuoted("\"codesPostaux\"")).append("</li>\n<li>Population : ").append(scanner.readInt("\"population\"")).append("</li></ul>\n").toString();
        }
        catch (JsonParseException e) {
            e.printStackTrace();
        }
        return output;
    }
    
    @Override
    public final void checkArguments(final String[] args) {
        if (args != null && args.length != 0) {
            final String argument = args[0];
            final String[] parameterParts = argument.split(",");
            // Only the exact "query,index" form changes the URL, e.g. "nom=Paris,2" adds nom=Paris
            // and selects entry 2; other arguments keep the default URL and index 0, and a
            // non-numeric index throws NumberFormatException.
            if (parameterParts.length == 2) {
                this.detailUrl = new StringBuilder(String.valueOf(this.detailUrl)).append(parameterParts[0]).toString();
                this.communeIndex = Integer.parseInt(parameterParts[1]);
                this.listBlock.setUrl(this.detailUrl);
            }
        }
        // The superclass still receives the original, unsplit arguments.
        super.checkArguments(args);
    }
    
    @Override
    public final boolean isCaching() {
        return true;
    }
}
