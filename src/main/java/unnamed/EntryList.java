/*
 * Collects search results in a public raw list that callers read directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryList {
	public List items = new ArrayList(1);

	public final void addItem(SearchResult searchResult) {
		items.add(searchResult);
	}
}
