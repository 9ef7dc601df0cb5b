/*
 * Base page for station replays that lists the last 30 days as links whose targets are yyyy-MM-dd
 * dates, with French labels. Subclasses only pass the podcast source that names the page. loadPage
 * records stats and leaves a placeholder, so the list is built in getProperty.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * France Culture/Inter common plugin
 * 
 */
public abstract class ReplayDayPlugin extends BasePage2 {

    private static final long serialVersionUID = 1L;

    public ReplayDayPlugin(PodcastSource source) {
        super.pageInfo.label = source.code;
        super.pageInfo.subLabel = source.code + "d";
        super.pageInfo.value = source.title;
        super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
    }

    @Override
    public final void loadPage() {
        saveStats();
        resultHtml = "***** no xml is needed *****";
    }

    @Override
    public final boolean keepMarkup() {
        return true;
    }

    @Override
    public final boolean isListOnly() {
        return false;
    }

    @Override
    public final String getProperty(final String data) {
        DateTime curDate = new DateTime();

        // today
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        String dateStr = fmt.print(curDate);
        addLink("Aujourd'hui", dateStr);
        // Today plus 29 steps back gives 30 links in all, the first labelled "Aujourd'hui".
        for (int i = 1; i < 30; i++) {
            curDate = curDate.minusDays(1);
            // Weekday, day of month and month in French, e.g. "mardi 5 mars", which the next line
            // capitalises to "Mardi 5 mars".
            String label = curDate.dayOfWeek().getAsText(Locale.FRENCH) + " "
                    + curDate.dayOfMonth().getAsText() + " "
                    + curDate.monthOfYear().getAsText(Locale.FRENCH);
            label = label.substring(0, 1).toUpperCase() + label.substring(1);
            addLink(label, fmt.print(curDate));
        }
        // The back link leads to the podcast category's blank page.
        String page = renderWithLabels("Choisissez un jour",
                Category.PODCAST.code + "/blank", Category.PODCAST.label);
        return page;
    }

    @Override
    public final boolean isCaching() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
