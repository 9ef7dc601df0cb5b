/*
 * EoleDetailPage variant labelled with the Eole Braille detail code.
 */
package unnamed;

public final class EoleBrailleDetail extends EoleDetailPage
{
	private static final long serialVersionUID = 1L;
	
	public EoleBrailleDetail()
	{
		super.pageInfo.label = BookSource.EOLEBRAILLE_DETAIL.code;
	}
}
