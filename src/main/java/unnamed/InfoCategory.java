/*
 * Info listing page: with no selection, getResult builds the category's own content; otherwise it
 * lists its sources.
 */
package unnamed;

public final class InfoCategory extends ListingPage implements ProviderInfo
{
	private static final long serialVersionUID = 1L;

	public InfoCategory()
	{
		super(Category.INFO.code,Category.INFO.label, "c17", Category.INFO.label);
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
