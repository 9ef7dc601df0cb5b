package unnamed;

/**
 * One row of a GTFS stop_times.txt file joined with its trip: route, direction and service come
 * from trips.txt.
 */
final class StopTime {
	String tripId;
	String stopId;
	String stopSequence;
	String direction;
	String routeId;
	String arrivalTime;
	String serviceId;

	StopTime(String tripId, String stopId, String stopSequence, String direction, String routeId, String arrivalTime, String serviceId) {
		this.tripId = tripId;
		this.stopId = stopId;
		this.stopSequence = stopSequence;
		this.direction = direction;
		this.routeId = routeId;
		this.arrivalTime = arrivalTime;
		this.serviceId = serviceId;
	}
}
