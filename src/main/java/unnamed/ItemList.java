package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries read from a feed, in the order they were added.
 */
public final class ItemList {
	public List items = new ArrayList();

	public final List getItems() {
		return items;
	}

	public final void addItem(DrugNotice item) {
		items.add(item);
	}
}
