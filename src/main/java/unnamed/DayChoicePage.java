/*
 * Renders a list of day links, today plus the next eight, for a channel whose settings the
 * constructor copies into pageInfo. loadPage records stats and stores a fixed marker in place of
 * loaded content.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTime;

public abstract class DayChoicePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	public DayChoicePage(Channel channel) {
		pageInfo.copyFrom(channel);
	}

	@Override
	public final String getProperty(String value) {
		DateTime date = new DateTime();
		String day;
		addLink("Aujourd'hui", "0");
		// Link values run from "0" to "8"; the date moves forward one day before each label, so
		// value k names the day k days from now.
		for (int k = 1; k < 9; k++) {
			date = date.plusDays(1);
			day = date.dayOfWeek().getAsText(Locale.FRENCH) + " " + date.dayOfMonth().getAsText() + " " + date.monthOfYear().getAsText(Locale.FRENCH);
			// The French weekday name starts in lower case, so its first letter is raised to upper
			// case.
			day = day.substring(0, 1).toUpperCase() + day.substring(1);
			addLink(day, String.valueOf(k));
		}
		return renderWithLabels("Choisissez un jour", Category.VIEPRATIQUE.code + "/blank", Category.VIEPRATIQUE.label);
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final boolean isListOnly() {
		return false;
	}

	@Override
	public final String getSourceCode() {
		return Channel.TV.code;
	}

	@Override
	public final boolean isCaching() {
		return true;
	}

	@Override
	public final boolean keepMarkup() {
		return true;
	}

	@Override
	public final void loadPage() {
		saveStats();
		resultHtml = "***** no xml is needed *****";
	}}
