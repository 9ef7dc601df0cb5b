package unnamed;

import java.io.Serializable;

/**
 * Return articles from regional newspaper Var Matin.
 */
public final class VarMatinSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Loads the media view for the VARMATIN entry of NewsSource.
     */
    public VarMatinSource(){
        load(NewsSource.VARMATIN);
    }
}
