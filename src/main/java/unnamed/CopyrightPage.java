package unnamed;

public final class CopyrightPage extends BasePage2 {
    private static final long serialVersionUID = 1L;
    private String copyrightUrl = "https://app-site.example/page/copyright.html";

    public CopyrightPage()
    {
        pageInfo.label = Section.COPYRIGHT.code;
        pageInfo.value = Section.COPYRIGHT.title+"\n";
        listBlock.setUrl(copyrightUrl);
        // The page is read in mode 0 with iso-8859-1 encoding, the same as IflashPage.
        listBlock.mode = 0;
        listBlock.encoding  = "iso-8859-1";
    }

    @Override
    public final boolean isCaching() {
        return true;
    }
}
