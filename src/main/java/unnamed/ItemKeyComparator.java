package unnamed;

import java.util.Comparator;

/**
 * The <code>ItemKeyComparator</code> implements a java.util.Comparator to sort
 * a list of StopTime objects by service id, departure and trip id.
 * 
 */

final class ItemKeyComparator implements Comparator {


	private ItemKeyComparator( TransitSchedule schedule ) {
	}
	
	
	ItemKeyComparator( TransitSchedule schedule, byte ignored ) {
		this( schedule );
	}
	

	/**
	 * Orders by the concatenation of service id, departure and trip id, compared as text.
	 */
	@Override
	public int compare( Object arg0, Object arg1 ) {
		StopTime left = ( StopTime )arg0;
		StopTime right = ( StopTime )arg1;
		String stop1 = left.serviceId + left.arrivalTime + left.tripId;
		String stop2 = right.serviceId + right.arrivalTime + right.tripId;
		return stop1.compareTo( stop2 );
	}
	

}
