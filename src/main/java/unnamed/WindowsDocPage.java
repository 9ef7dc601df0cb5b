/*
 * Passes the DOCWINDOWS title, the Windows documentation text path and the section code to
 * ChapterListPage.
 */
package unnamed;

public final class WindowsDocPage extends ChapterListPage {
    private static final long serialVersionUID = 1L;

    public WindowsDocPage() {
        super(Section.DOCWINDOWS.title, "protect/page/doc-windows.txt", Section.DOCWINDOWS.code);
    }
}
