/*
 * Chapter list page for Windows news, taking the title, the shared Windows news text file and the
 * section code.
 */
package unnamed;

public final class WindowsNewsPage extends ChapterListPage {
	private static final long serialVersionUID = 1L;
	
	public WindowsNewsPage() {
		super(Section.NOUVEAUTESWINDOWS.title, "protect/page/nouveautes-windows.txt", Section.NOUVEAUTESWINDOWS.code);
	}
}
