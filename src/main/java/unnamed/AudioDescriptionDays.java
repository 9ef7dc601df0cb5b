/*
 * Offers a French day picker for audio-described TV listings. getProperty adds a link for today
 * and one for each of the next eight days, then renders them under a fixed heading with a back
 * link to Category.VIEPRATIQUE.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTime;

public final class AudioDescriptionDays extends BasePage2
implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	private String url = Channel.TVAUDIODESCRIPTION.title;
	public AudioDescriptionDays() {
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		pageInfo.label = Channel.TVAUDIODESCRIPTION.code;
		pageInfo.subLabel = Channel.TVAUDIODESCRIPTION_DETAIL.code;
		pageInfo.value = url;
	}

	@Override
	public final void loadPage() {
		saveStats();
		resultHtml = "******************************";
	}
	@Override
	public final String getProperty(String htmlContent) {
		DateTime dateTime = new DateTime();
		// Each link value is the day offset followed by params; for example, offset 3 gives
		// "3!!8!!720!!0".
		String label = "Aujourd'hui", params = "!!8!!720!!0";
		addLink(label, 0 + params);
		// Starts at 1 because today was added above, and stops after 8, so there are nine links in
		// all.
		for (int i = 1; i < 9; i++) {
			dateTime = dateTime.plusDays(1);
			String day = dateTime.dayOfWeek().getAsText(Locale.FRENCH);
			day += " " + dateTime.dayOfMonth().getAsText();
			day += " " + dateTime.monthOfYear().getAsText(Locale.FRENCH);
			// Capitalises only the first letter, so "lundi 5 mai" becomes "Lundi 5 mai".
			day = day.substring(0, 1).toUpperCase() + day.substring(1);
			addLink(day, i + params);
		}
		return renderWithLabels("Choisissez un jour",
				Category.VIEPRATIQUE.code + "/blank", Category.VIEPRATIQUE.label);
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
	public final boolean keepMarkup() {
		return true;
	}
	@Override
	public final String getSourceCode() {
		return Channel.TV.code;
	}
	@Override
	public final boolean isCaching() {
		return true;
	}
}
