/*
 * Lists sources tagged rf, or, once a source is selected, the links that buildSources builds from
 * its URL list.
 */
package unnamed;

public final class MusicPage extends ListingPage implements ProviderInfo {
    private static final long serialVersionUID = 1L;

    public MusicPage() {
        super(Category.MUSIC.code, Category.MUSIC.label, "rf", Category.MUSIC.label);
    }

    @Override
    public final String getResult() {
        return hasNoSelection() ? buildContent() : buildSources();
    }
}
