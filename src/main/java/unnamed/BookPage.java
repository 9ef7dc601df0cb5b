/*
 * Book listing page: without a selection it lists the Ouvrage sources; with one, buildSources
 * lists the selected source's result links.
 */
package unnamed;

public final class BookPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    public BookPage() {
        super(Category.OUVRAGES.code, Category.OUVRAGES.label, "Ouvrage", Category.OUVRAGES.label);
    }


    @Override
    public final String getResult() {
        return hasNoSelection() ? buildContent() : buildSources();
    }
}
