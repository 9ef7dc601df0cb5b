package unnamed;

import java.io.Serializable;

public final class TelegrammeSubscription extends TextNewsPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public TelegrammeSubscription() {
		loadArticle(NewsSource.LETELEGRAMME);
	}
}
