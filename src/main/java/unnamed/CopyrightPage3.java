package unnamed;

public final class CopyrightPage3 extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private String copyrightUrl = "https://site.example/page/copyright.txt";

	public CopyrightPage3() {
		pageInfo.label = Section.MOBILE_COPYRIGHT.code;
		pageInfo.value = Section.MOBILE_COPYRIGHT.title;
		listBlock.setUrl(copyrightUrl);
		listBlock.mode = 0;
		listBlock.encoding = "iso-8859-1";

	}

	@Override
	public final boolean skipProcessing() {
		return true;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}
}
