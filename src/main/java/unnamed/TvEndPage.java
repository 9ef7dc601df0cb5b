package unnamed;

import org.joda.time.DateTime;

/**
 * Guide of programmes starting now; the start hour is read once, when the page is built.
 */
public final class TvEndPage extends PlurimediaGuide implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public TvEndPage() {
		pageInfo.label = Channel.TVENCEMOMENT.code;
		// The trailing newline separates the source credit from the following text.
		pageInfo.value = Channel.TVENCEMOMENT.title + ", Plurimedia.fr\n";
		int hour = new DateTime().getHourOfDay();
		// Uses the server's current hour, 0 to 23, as the starting point of the guide.
		startHour = hour;
	}

	@Override
	public final void checkArguments(String[] args) {
		// The base check puts the evening start hour back; the current hour is kept.
		int hour = startHour;
		super.checkArguments(args);
		startHour = hour;
	}

	@Override
	public final String getSourceCode() {
		return Channel.TV.code;
	}

	@Override
	public final boolean keepMarkup() {
		return true;
	}}
