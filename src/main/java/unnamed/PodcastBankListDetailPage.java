/*
 * Sets up a simple site that differs only by its list-detail podcast label.
 */
package unnamed;

import java.io.Serializable;

public final class PodcastBankListDetailPage extends SimpleSite implements Serializable {

    private static final long serialVersionUID = 1L;

    public PodcastBankListDetailPage() {
        this.info.label = PodcastSource.PCBANKLIST_DETAIL.code;
    }

}
