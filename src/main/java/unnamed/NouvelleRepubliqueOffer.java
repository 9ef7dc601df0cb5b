package unnamed;

import java.io.Serializable;

public final class NouvelleRepubliqueOffer extends MediaPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public NouvelleRepubliqueOffer() {
		load(NewsSource.NOUVELLEREPUBLIQUE);
	}
}
