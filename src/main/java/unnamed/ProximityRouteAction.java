/*
 * Turns a nearby-search JSON response into a list of named places sorted by distance from the
 * caller's position. checkArguments first rewrites an "index,lat,lon" argument into a category
 * code and coordinates that fill the URL template, and it records the category name. getProperty
 * then scans the response, computes each distance, sorts with PlaceDistanceComparator and emits
 * one link per place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProximityRouteAction extends BasePage2 implements ProviderInfo {
	private static final long serialVersionUID = 1L;

	/**
	 * %1 receives the category code and %2 the "lat,lon" pair, in the order of the params set in
	 * the constructor and of the arguments built by checkArguments.
	 */
	private String urlTemplate = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=%2&key=key.google&language=fr&type=%1&&radius=1000";
	/**
	 * Nom du service
	 */
	private String placeName = "";

	/**
	 * Configuration
	 */
	public ProximityRouteAction() {
		this.pageInfo.label = RatpRoute.PROXIMITE_GOOGLEPLACE_DETAIL.code;
		this.pageInfo.subLabel = RatpRoute.GOOGLEMAP_ITINERAIRE.code;

		this.pageInfo.value = RatpRoute.PROXIMITE_GOOGLEPLACE.title;
		this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
		this.listBlock.setUrl(this.urlTemplate);
		this.listBlock.setParams(new String[] { "%1", "%2" });
		this.listBlock.mode = 2;
		this.listBlock.encoding = "utf-8";
		this.filterSet.includes = null;
		this.filterSet.excludes = null;
	}

	/**
	 * Construction liste
	 */
	@Override
	public String getProperty(String raw) {
		JsonScanner scan = new JsonScanner(raw);
		String coords = this.arguments[1];
		String location = coords.replace(",", "!!");

		try {
			String block = scan.readQuoted("\"geometry\"");

			// readQuoted yields an empty string once no further geometry block exists, which also
			// ends the loop below. When there are no results at all, only the return entry and a
			// notice are shown, and pageInfo.value is left unchanged.
			if (block.equals("")) {
				addEntry("Retour points d'intérêt Google Map", location, "", RatpRoute.PROXIMITE_GOOGLEPLACE.code);

				return renderState("Pas de " + this.placeName + " par GoogleMap à -500M");
			}

			// Relever les lignes
			List<ServiceInfo> infos = new ArrayList<ServiceInfo>(1);
			String[] loc = coords.split(",");
			String lat1 = loc[0];
			String lon1 = loc[1];

			while (!block.equals("")) {
				// The leading space is removed again by the replace calls on the link value.
				String lat2 = " " + scan.readRaw("\"lat\"");
				String lon2 = " " + scan.readRaw("\"lng\"");
				int dist = (int) distanceMeters(lat1, lon1, lat2, lon2);
				String name = scan.readQuoted("\"name\"");
				String label = scan.readQuoted("\"vicinity\"");
				infos.add(new ServiceInfo(name, label, lat2, lon2, dist));
				block = scan.readQuoted("\"geometry\"");
			}

			// Tri par distance
			PlaceDistanceComparator comparator = new PlaceDistanceComparator(this, (byte) 0);
			Collections.sort(infos, comparator);

			// Restituer
			for (int i = 0; i < infos.size(); i++) {
				ServiceInfo next = infos.get(i);

				addLink(next.order + "m, " + next.name + ", " + next.url, (coords + "," + next.label + ","
						+ next.icon).replace("\"", "").replace(" ", ""));
			}

			addEntry("Retour points d'intérêt Google Map", location, "", RatpRoute.PROXIMITE_GOOGLEPLACE.code);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}

		this.pageInfo.value = this.placeName + " à proximité";
		return renderState("Vous y rendre, parcours en mode piéton");
	}

	/**
	 * Interpréter les arguments
	 */
	@Override
	public void checkArguments(String[] args) {
		// A single "index,lat,lon" argument becomes {MENU_LABELS[index], "lat,lon"}, with the
		// category name taken from index-1. For example, "5,48.8,2.3" yields code MENU_LABELS[5]
		// and name MENU_LABELS[4], so index must be at least 1.
		if (args.length == 1) {
			String[] values = args[0].split(",");

			if (values.length == 3) {
				String code = RatpRoute.MENU_LABELS[Integer.parseInt(values[0])];
				this.placeName = RatpRoute.MENU_LABELS[Integer.parseInt(values[0]) - 1];
				super.checkArguments(new String[] { code, values[1] + "," + values[2] });
				return;
			}
		}

		super.checkArguments(args);
	}

	@Override
	public boolean isCaching() {
		return true;
	}
}
