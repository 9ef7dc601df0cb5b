package unnamed;

/**
 * The <code>StopOrderComparator</code> is a Comparator that sorts a list of TransitDeparture
 * objects based on their positions.
 * 
 */

public final class StopOrderComparator implements java.util.Comparator {


	private StopOrderComparator( GtfsScheduleLoader loader ) {
	}
	
	
	public StopOrderComparator( GtfsScheduleLoader loader, byte ignored ) {
		this( loader );
	}
	

	/**
	 * Ascending by distance; equal distances compare as 0, so the stable sort keeps their order.
	 */
	@Override
	public int compare( Object arg0, Object arg1 ) {
		TransitDeparture node1 = ( TransitDeparture )arg0;
		TransitDeparture node2 = ( TransitDeparture )arg1;

		if( node1.position < node2.position ) {
			return -1;
		}  else if( node1.position > node2.position ) {
			return 1;
		}
		return 0;
	}
	

}
