/*
 * Sets up a tree page over the 2020-2021 calendar text file with the same labels as the previous
 * year, and takes its title and back link from the CS1 service source.
 */
package unnamed;

import java.util.Arrays;

public final class Calendar2020Page extends TreePage {
	private static final long serialVersionUID = 1L;
	private String calendarFile = "protect/page/calendrier/cs2020-2021.txt";
	private String[] calendarLabels = { "p0", "Reprise des cours", "p1", "Toussaint", "p2", "No\u00ebl", "p3", "Hiver",
			"p4", "Printemps", "p5", "\u00e9t\u00e9", "p6", "Zone A", "p7", "Zone B", "p8", "Zone C" };

	public Calendar2020Page() {
		listBlock.setUrl(calendarFile);
		// Key and label strings alternate in pairs; the list is built over calendarLabels, so
		// changing the array changes what listBlock sees.
		listBlock.urls = Arrays.asList(calendarLabels);
		listBlock.encoding = "iso-8859-1";

		pageInfo.label = ServiceSource.CS1.code;
		pageInfo.value = ServiceSource.CS1.title + "\n";
		// The back link target is the CS1 slug under the service category.
		setBackLink(ServiceSource.CS1.code, Category.SERVICE.code + "/" + ServiceSource.CS1.code, ServiceSource.CS1.title);
	}
}
