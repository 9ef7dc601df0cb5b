/*
 * Tracker service page, marked for caching, that maps its first argument to a name, records an IP
 * counter, then starts a tracker request.
 */
package unnamed;

// page du service tracker
public final class TrackerPage extends BasePage2 {

	private static final long serialVersionUID = 1L;

	public TrackerPage() {
		pageInfo.label = Section.TRACKER.code;
		listBlock.mode = 1;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final void loadPage() {
		String name = mapCategory(arguments[0]);
		saveIpCounter();

		new TrackerRequest(name, context.host);
	}
}
