package unnamed;

import java.io.Serializable;

public final class SciencePressSource extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public SciencePressSource() {
		load(NewsSource.AGENCESCIENCEPRESSE);
	}
}
