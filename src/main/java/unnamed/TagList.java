package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search/replace pairs applied to the fetched text: even index = text to find, odd index = its
 * replacement. A null array gives an empty list.
 */
public final class TagList implements Serializable {

	private static final long serialVersionUID = 1L;
	public List tags = new ArrayList();

	public TagList() {
	}

	public TagList(String[] tags) {
		if (tags != null)
			this.tags.addAll(Arrays.asList(tags));
	}

	/** The second array is kept by no caller. */
	public TagList(String[] tags, String[] extra) {
		this(tags);
	}

	public final List getTags() {
		return tags;
	}

	public final void setTags(List tags) {
		this.tags = tags;
	}
}
