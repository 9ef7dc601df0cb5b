package unnamed;

import java.io.Serializable;

/**
 * Return the list of articles from Zinfos newspaper.
 */
public final class ZinfosSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public ZinfosSource(){
        // Loads the media view for the ZINFOS entry of NewsSource.
        load(NewsSource.ZINFOS);
    }
}
