package unnamed;

import java.io.Serializable;

/**
 * Return articles from Voiles et Voiliers periodical.
 */
public final class VoilesEtVoiliersSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the media view for the VOILESETVOILIERS entry of NewsSource.
     */
    public VoilesEtVoiliersSource(){
        load(NewsSource.VOILESETVOILIERS);
    }
}
