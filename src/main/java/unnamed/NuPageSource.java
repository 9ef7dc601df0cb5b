/*
 * Sets up a cached page that loads one fixed URL in list mode 0, decoded as ISO-8859-1. It is
 * labelled with the NBUTILES code and its title followed by a newline.
 */
package unnamed;

public final class NuPageSource extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private String defaultUrl = "https://geofinder.example/page/nu.html";
	

	public NuPageSource() {
		this.listBlock.setUrl( this.defaultUrl );
		this.listBlock.mode = 0;
		this.listBlock.encoding = "iso-8859-1";

		super.pageInfo.label = ParticulierSource.NBUTILES.code;
		super.pageInfo.value = ParticulierSource.NBUTILES.title + "\n";
	}
	
	
	@Override
	public boolean isCaching() {
		return true;
	}
	
	
}
