/*
 * Sets up a cached page whose request target is a fixed key string with two placeholders, read in
 * the iso_8859_1 encoding and labelled with the VESINETUSER code and description.
 */
package unnamed;

public final class UserSource extends BasePage2 {
    private static final long serialVersionUID = 1L;
    private String key = "0x69D1EB1E3344748CA3CCFDC92351208FA4CAEA0726526297AADCFBCA3252669563D7E11BFC543E48768DF9D8E211278972CF";
	private String [] params = { "%1", "%2" };
	
	public UserSource() {
		super();
		listBlock.setUrl(key);
		listBlock.setParams(params);
		// mode is the placeholder count, two here.
		listBlock.mode = params.length;
		listBlock.encoding = "iso_8859_1";
		pageInfo.label=BookSource.VESINETUSER.code;
		pageInfo.value=BookSource.VESINETUSER.description+"\n";
	}
	
	public boolean isCaching() {
		return true;
	}

}
