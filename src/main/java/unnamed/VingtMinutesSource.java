package unnamed;

import java.io.Serializable;

/**
 * Return articles from Vingt Minutes website.
 */
public final class VingtMinutesSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the media view for the VINGTMN entry of NewsSource.
     */
    public VingtMinutesSource(){
        load(NewsSource.VINGTMN);
    }
}
