package unnamed;

import java.util.Arrays;

//arborescence
/**
 * Cette classe liste les rayons d'Audiolib, délégué à une autre classe
 * @result L'arborescence des rayons
 */
public final class AudiolibTreeSource extends FlashPage2
{
	private static final long serialVersionUID=1L;
	
	public AudiolibTreeSource()
	{
		// The shelf tree reuses the URL and label pairs read by the category list.
		super(ShoppingSource.AUDIOLIB_TREE.code,ShoppingSource.AUDIOLIB_TREE.title,Arrays.asList(ShoppingSource.RAYONS_AUDIOLIB.pairs));			
	}
	
}
