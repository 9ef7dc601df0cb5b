package unnamed;

import java.io.Serializable;

public final class AllocineSource extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AllocineSource() {
		load(NewsSource.ALLOCINE);
	}
}
