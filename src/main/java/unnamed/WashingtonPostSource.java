package unnamed;

import java.io.Serializable;

/**
 * Return articles from Washington Post newspaper.
 */
public final class WashingtonPostSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the media view for the WASHINGTONPOST entry of NewsSource.
     */
    public WashingtonPostSource(){
        load(NewsSource.WASHINGTONPOST);
    }
}
