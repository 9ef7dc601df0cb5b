/*
 * Sport detail page on the TVSPORT_DETAIL source. createEncoder returns TVSPORT "/0" with its
 * title.
 */
package unnamed;

public final class TvSportDetailPage extends PlurimediaGuide {
	private static final long serialVersionUID = 1L;

	public TvSportDetailPage() {
		sourceId = Channel.TVSPORT_DETAIL.code;
	}

	@Override
	public final MobileCategory createEncoder() {
		return new MobileCategory(Channel.TVSPORT.code + "/0",
				Channel.TVSPORT.title);
	}

	@Override
	public final String getProperty(String html) {
		// The argument is ignored: the trimmed page value is written back and rendered with the
		// TVSPORT labels.
		html = pageInfo.getValue().trim();
		pageInfo.value = html;
		return renderWithLabels(
				"Sélectionnez un programme",
				Channel.TVSPORT.code + "/0",
				Channel.TVSPORT.title
		);
	}
}
