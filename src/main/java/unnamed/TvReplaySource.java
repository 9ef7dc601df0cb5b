package unnamed;

import java.io.Serializable;

/**
 * Media page for the TvReplay source.
 */
public final class TvReplaySource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the media view for the TVREPLAY entry of NewsSource.
     */
    public TvReplaySource(){
        load(NewsSource.TVREPLAY);
    }
}
