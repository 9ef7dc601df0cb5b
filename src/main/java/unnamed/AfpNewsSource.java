package unnamed;

import java.io.Serializable;

public final class AfpNewsSource extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public AfpNewsSource() {
		load(NewsSource.AFP);
	}
}
