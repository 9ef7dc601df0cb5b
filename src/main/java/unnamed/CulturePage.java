/*
 * Listing page for the culture category, set up entirely through the ListingPage constructor.
 */
package unnamed;

public final class CulturePage extends ListingPage implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public CulturePage() {
		super(Category.CULTURE.code, Category.CULTURE.label, "culture", Category.CULTURE.label);
	}
}
