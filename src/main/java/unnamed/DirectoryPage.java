/*
 * Directory listing page that returns the built content when nothing is selected, and the sources
 * list otherwise.
 */
package unnamed;

public final class DirectoryPage extends ListingPage implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public DirectoryPage() {
		super(Category.ANNUAIRES.code, Category.ANNUAIRES.label, "Annuaire", Category.ANNUAIRES.label);
	}

	@Override
	public final String getResult() {
		if (hasNoSelection()) {
			return buildContent();
		} else {
			return buildSources();
		}
	}
}
