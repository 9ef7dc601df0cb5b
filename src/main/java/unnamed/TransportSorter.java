/*
 * Orders TransitDeparture objects by their mode label so Métro comes first and Bus last. compare
 * casts both arguments to TransitDeparture and looks only at getModeLabel.
 */
package unnamed;

import java.util.Comparator;

/**
 * ============================================================================
 * @Desc : Tri des lignes de transport : métro en premier, bus en dernier
 * ============================================================================
 */ 
final class TransportSorter implements Comparator
{
    /**
     * The loader argument is accepted but not stored.
     */
    private TransportSorter(GtfsScheduleLoader loader)
    {}
    
    // Constructeur accessible depuis le paquetage
    TransportSorter(GtfsScheduleLoader loader, byte dummy)
    {
        this(loader);
    }
    
    @Override
    public final int compare(Object obj, Object obj1)
    {
        // Arguments that are not TransitDeparture objects throw ClassCastException.
        TransitDeparture departure1 = (TransitDeparture)obj;
        TransitDeparture departure2 = (TransitDeparture)obj1;
        
        final String mode = departure1.getModeLabel();
        final String mode2 = departure2.getModeLabel();
        
        // A Métro before a non-Métro gives -1; a Bus before a non-Bus gives 1; all other pairs,
        // such as Tram and Rer, give 0.
        if(mode.equals("M\u00e9tro") && !mode2.equals("M\u00e9tro")) {
            return -1;
        }
        if(mode.equals("Bus") && !mode2.equals("Bus")) {
            return 1;
        }
        
        return 0;
    }

}
