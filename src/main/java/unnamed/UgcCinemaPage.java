package unnamed;

import java.io.Serializable;

public final class UgcCinemaPage extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public UgcCinemaPage() {
		load(NewsSource.UGC);
	}
}
