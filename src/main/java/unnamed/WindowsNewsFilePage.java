/*
 * Sectioned page for Windows news, built from the section code and the shared Windows news text
 * file.
 */
package unnamed;

public final class WindowsNewsFilePage extends SectionedPage {
	private static final long serialVersionUID = 1L;
	
	public WindowsNewsFilePage() {
		super(Section.NOUVEAUTESWINDOWS.code, "protect/page/nouveautes-windows.txt");
	}
}
