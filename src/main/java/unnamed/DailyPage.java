/*
 * Lists sources tagged Quotidien; a selection goes through the inherited getResult to
 * parseResponse.
 */
package unnamed;

public final class DailyPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    public DailyPage() {
        super(Category.VIEPRATIQUE.code, Category.VIEPRATIQUE.label, "Quotidien", Category.VIEPRATIQUE.label);
    }
}
