package unnamed;

/**
 * la page de la documentation windows
 */
public final class WindowsDocDownloadPage extends SectionedPage {
    private static final long serialVersionUID = 1L;

    public WindowsDocDownloadPage() 
    {
      // The download page uses the same Windows documentation file and section code as the link
      // page.
      super(Section.DOCWINDOWS.code, "protect/page/doc-windows.txt");
    }
}
