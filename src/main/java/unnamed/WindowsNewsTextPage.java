/*
 * Section page for Windows news, built from the section code and the shared Windows news text
 * file.
 */
package unnamed;

public final class WindowsNewsTextPage extends SectionPage {
	private static final long serialVersionUID = 1L;
	
	public WindowsNewsTextPage() {
		super(Section.NOUVEAUTESWINDOWS.code, "protect/page/nouveautes-windows.txt");
	}
}
