package unnamed;

/**
 * 118218 search for professionals: the same search and list as for private persons, under the
 * PRO118218 labels.
 */
public final class Pro118218Search extends Par118218SearchPage {

    private static final long serialVersionUID = 1L;

    public Pro118218Search() {
        pageInfo.label = ParticulierSource.PRO118218.code;
        pageInfo.subLabel = ParticulierSource.PRO118218.code;
        pageInfo.value = ParticulierSource.PRO118218.title;
    }
}
