/*
 * Plurimedia guide page whose source is the TVCINE_DETAIL code and whose category and back target
 * are the TVCINE code plus "/0".
 */
package unnamed;

public final class CineProgramPage extends PlurimediaGuide {
	private static final long serialVersionUID = 1L;

	public CineProgramPage() {
		sourceId = Channel.TVCINE_DETAIL.code;
	}

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVCINE.code + "/0", Channel.TVCINE.title);
	}

	@Override
	public final String getProperty(String value) {
		// The passed argument is ignored: the trimmed pageInfo value is used and written back, so
		// later reads see it without surrounding spaces.
		value = pageInfo.getValue().trim();
		pageInfo.value = value;
		return renderWithLabels("Sélectionnez un programme", Channel.TVCINE.code + "/0", Channel.TVCINE.title);
	}}
