package unnamed;

public final class CopyrightPage2 extends BasePage2 {

  private static final long serialVersionUID = 1L;
  private String copyrightUrl = "https://app-site.example/page/copyright.txt";

  public CopyrightPage2() {
    super();
    pageInfo.label = Section.MOBILE_AIDE.code;
    pageInfo.value = Section.MOBILE_AIDE.title + "\n";
    listBlock.setUrl(copyrightUrl);
    listBlock.mode = 0;
    listBlock.encoding = "iso-8859-1";
  }

  
  @Override
  public final boolean isHtmlMode() {
    return true;
  }

  @Override
  public final boolean isCaching() {
    return true;
  }

}
