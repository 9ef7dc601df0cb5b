/*
 * Logs in to the BNFA account page with the login parameter names in mode 2 and caches the result.
 * The page is narrowed by a "Bonjour" include and a "#chargements" exclude, then by the "<dl" and
 * "chargements</h2>" block filters. Its error text is the msg.connect.0 message.
 */
package unnamed;

public final class BnfaUserAccount extends BasePage2 {
    private static final long serialVersionUID = 1L;

    private String accountUrl = "https://www.bnfa.fr/mon-compte";
    private String[] loginParams = {
        "koha_login_context=opac", "userid", "password"
    };
    private ContentExtractor loanFilter = new ContentExtractor(new String[]{ "Bonjour" },
            new String[]{ "#chargements" });
    private FilterRules chargementsFilter = new FilterRules(new String[]{
            "<dl", "chargements</h2>"
    });

    public BnfaUserAccount() {
        filterSet.includes = loanFilter.getIncludes();
        filterSet.excludes = loanFilter.getExcludes();
        listBlock.setUrl(accountUrl);
        // The account page is tagged with source id "1".
        listBlock.sourceId = "1";
        listBlock.setParams(loginParams);
        listBlock.mode = 2;
        blockFilter.filters = chargementsFilter.applyFilters();
        pageInfo.label = BookSource.BNFAUSER.code;
        pageInfo.value = (BookSource.BNFAUSER.title +
            "\n");
    }

    @Override
    protected final String errorMessage() {
        return(super.getMessage("msg.connect.0"));
    }

    @Override
    public final boolean isCaching() {
        return (true);
    }
}
