/*
 * Passes the DOCWINDOWS code and the Windows documentation text path to SectionPage.
 */
package unnamed;

public final class WindowsDocLinkPage extends SectionPage {
    private static final long serialVersionUID = 1L;
    
    public WindowsDocLinkPage() {
        super(Section.DOCWINDOWS.code, "protect/page/doc-windows.txt");
    }
}
