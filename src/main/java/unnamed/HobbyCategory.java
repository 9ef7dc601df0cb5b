/*
 * Hobby listing page: with no selection, getResult builds the category's own content; otherwise it
 * lists its sources.
 */
package unnamed;

public final class HobbyCategory extends ListingPage implements ProviderInfo
{
	private static final long serialVersionUID = 1L;

	public HobbyCategory()
	{
		super(Category.HOBBY.code, Category.HOBBY.label, "Hobby", Category.HOBBY.label);
	}

	@Override
	public final String getResult()
	{
		if (this.hasNoSelection ())
		{
			return buildContent();
		}
		else
		{
			return buildSources();
		}
	}

}
