/*
 * Offers four time-of-day links for one day, chosen by an offset from today, using settings given
 * to the constructor. checkArguments has to run before getProperty, because it sets the offset
 * that the header and the links use. Each link value joins the offset, two fixed numbers and the
 * suffix with "!!". loadPage records stats and stores a fixed marker in place of loaded content.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTime;

public abstract class HourChoicePage extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;
	
/**
 * Days ahead of today; stays 1 unless checkArguments gets exactly one numeric argument.
 */
private int dayOffset = 1;
	/**
	 * Last part of every link value, replaced by the constructor argument.
	 */
	private String urlSuffix = "0";

	public HourChoicePage(String parameter, String urlPrefix, String label, String backText, String urlSuffix) {
		pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		pageInfo.label = parameter;
		// subLabel starts as the TV channel code; subclasses may overwrite it once this
		// constructor returns.
		pageInfo.subLabel = Channel.TV.code;
		pageInfo.value = label;
		listBlock.mode = 1;
		// The back link goes to the prefix's "/0" page, so going back returns to the first
		// list page.
		setBackLink(urlPrefix, urlPrefix + "/0", backText);
		this.urlSuffix = urlSuffix;
	}

	@Override
	public final void checkArguments(String[] arguments) {
		if ((arguments != null) && (arguments.length == 1))
			try {
				// An argument of "3" points the header and links three days ahead; a non-numeric
				// one such as "x" resets the offset to 1.
				dayOffset = Integer.valueOf(arguments[0]).intValue();
			} catch (NumberFormatException ignore) {
				dayOffset = 1;
			}
		super.checkArguments(arguments);
	}

	@Override
	public final String getProperty(String value) {
		// The header shows only the capitalized weekday of today plus dayOffset.
		DateTime date = new DateTime().plusDays(dayOffset);
		String day = date.dayOfWeek().getAsText(Locale.FRENCH);
		String header = day.substring(0, 1).toUpperCase() + day.substring(1);
		// For dayOffset 2 and suffix "5", the Matin link value is "2!!8!!5!!5".
		addLink("Nuit", dayOffset + "!!0!!8!!" + urlSuffix);
		addLink("Matin", dayOffset + "!!8!!5!!" + urlSuffix);
		addLink("Après-midi", dayOffset + "!!13!!8!!" + urlSuffix);
		addLink("Soirée", dayOffset + "!!21!!3!!" + urlSuffix);
		header += ", choisissez une heure ";
		// The back link set in the constructor is reused as the render's back target.
		return renderWithLabels(header, pageState.backUrl, pageState.backText);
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
