/*
 * Media page whose only behaviour is a constructor calling load with the VALEURSACTUELLES source
 * entry.
 */
package unnamed;

import java.io.Serializable;

/**
 * Return articles from Valeurs Actuelles periodical.
 */
public final class ValeursActuellesSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public ValeursActuellesSource(){
        load(NewsSource.VALEURSACTUELLES);
    }
}
