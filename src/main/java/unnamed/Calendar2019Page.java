/*
 * Sets up a tree page over the 2019-2020 calendar text file, with its labels and encoding, and
 * sets the page title and back link from the CS service source.
 */
package unnamed;

import java.util.Arrays;

public final class Calendar2019Page extends TreePage {
	private static final long serialVersionUID = 1L;
	private String calendarFile = "protect/page/calendrier/cs2019-2020.txt";
	private String[] calendarLabels = { "p0", "Reprise des cours", "p1", "Toussaint", "p2", "No\u00ebl", "p3", "Hiver",
			"p4", "Printemps", "p5", "\u00e9t\u00e9", "p6", "Zone A", "p7", "Zone B", "p8", "Zone C" };

	public Calendar2019Page() {
		listBlock.setUrl(calendarFile);
		// The array alternates a key and its display label (p0, then its label, p1, and so on),
		// giving nine pairs that listBlock receives in this order.
		listBlock.urls = Arrays.asList(calendarLabels);
		listBlock.encoding = "iso-8859-1";

		pageInfo.label = ServiceSource.CS.code;
		pageInfo.value = ServiceSource.CS.title + "\n";
		// The back link target is the calendar slug under the service category.
		setBackLink(ServiceSource.CS.code, Category.SERVICE.code + "/" + ServiceSource.CS.code, ServiceSource.CS.title);
	}
}
