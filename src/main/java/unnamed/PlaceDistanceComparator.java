/*
 * Orders ServiceInfo items ascending by their order field; ProximityRouteAction sorts its found
 * places with it and shows order followed by "m". Any other item type fails the cast.
 */
package unnamed;

import java.util.Comparator;

final class PlaceDistanceComparator implements Comparator {
	/**
	 * Tri des services
	 */
	private PlaceDistanceComparator(ProximityRouteAction action) {
	}

	@Override
	public final int compare(Object item1, Object item2) {
		ServiceInfo service1 = (ServiceInfo) item1;
		ServiceInfo service2 = (ServiceInfo) item2;

		return service1.order < service2.order ? -1
				: service1.order > service2.order ? 1
						: 0;
	}

	PlaceDistanceComparator(ProximityRouteAction action, byte b) {
		this(action);
	}
}
