package unnamed;

import java.io.Serializable;

public final class MidiLibreSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public MidiLibreSubscription() {
		loadArticle(NewsSource.MIDILIBRE);
	}
}
