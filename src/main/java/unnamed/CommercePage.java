/*
 * Listing page for the commerce category, set up entirely through the ListingPage constructor.
 */
package unnamed;

public final class CommercePage extends ListingPage implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public CommercePage() {
		super(Category.COMMERCE.code, Category.COMMERCE.label, "Commerce", Category.COMMERCE.label);
	}
}
