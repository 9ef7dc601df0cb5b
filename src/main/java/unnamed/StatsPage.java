/*
 * Labels the page from Section.STAT with a newline after its title, hands the stored payload
 * string unchanged to listBlock.setUrl with ISO-8859-1 encoding, and turns caching on.
 */
package unnamed;

public final class StatsPage extends BasePage2 {

	private static final long serialVersionUID = 1L;
	private String payload  = "0x255375937F86A81E2C4D6085B7C8E20729442F89B7CCEEC92351208FA4CAEA0726526297AADCFBCA214E6498A2CCE71F2E536A82A386FC1F2E532F93ADD7";

	public StatsPage() {
		listBlock.setUrl(payload);
		listBlock.encoding = "iso-8859-1";

		super.pageInfo.label =   Section.STAT.code;
		super.pageInfo.value = Section.STAT.title + "\n";
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

}
