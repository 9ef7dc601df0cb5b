package unnamed;

import java.util.Arrays;

//arborescence
/**
 * Cette classe liste les rayons d'Audible, délégué à une autre classe
 * @result L'arborescence des rayons
 */
public final class AudibleTreeSource extends FlashPage2
{
	private static final long serialVersionUID=1L;
	
	public AudibleTreeSource()
	{
		// The shelf list comes straight from the URL and label pairs shared with the category
		// list.
		super(
			ShoppingSource.AUDIBLE_TREE.code,
			ShoppingSource.AUDIBLE_TREE.title,			
			Arrays.asList(ShoppingSource.RAYONS_AUDIBLE.pairs)
		);		
	}
	
}
