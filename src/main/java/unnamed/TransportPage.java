/*
 * Lists sources tagged Transport; a selection switches getResult from buildContent to
 * buildSources, whose footer links back to this page's blank view.
 */
package unnamed;

public final class TransportPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    public TransportPage() {
        super(Category.TRANSPORT.code, Category.TRANSPORT.label, "Transport", Category.TRANSPORT.label);
    }

    @Override
    public final String getResult() {
        return hasNoSelection() ? buildContent() : buildSources();
    }
}
