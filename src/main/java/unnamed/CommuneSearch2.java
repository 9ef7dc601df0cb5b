package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CommuneSearch2 extends BasePage2 {
	private static final long serialVersionUID = 1L;
	private List communes = new ArrayList(1);
	private String apiUrl = "https://api-adresse.data.gouv.fr/search/?q=%1";
	public CommuneSearch2() {
		pageInfo.copyFrom(Channel.METEO_OPENWEATHER);
		this.listBlock.setUrl(apiUrl);
		this.listBlock.encoding = "iso-8859-1";
	}
	@Override
	public final String getProperty(String htmlContent) {
		// In list mode the reply is passed through untouched.
		if (listMode) return htmlContent;
		// The array holds pairs: each odd-index escape text is replaced by the character just
		// before it.
		String[] trsNames = {"é", "\\u00c9", "â", "\\u00e2", "ç", "\\u00e7", "è", "\\u00e8", "é", "\\u00e9", "ô", "\\u00f4"};
		for (int i = 0; i < trsNames.length; i += 2) {
			htmlContent = htmlContent.replace(trsNames[i + 1], trsNames[i]);
		}
		JsonScanner js = new JsonScanner(htmlContent);
		String coordinates = "";
		do {
			try {
				coordinates = js.readQuoted("coordinates");
				// Strips colons, spaces and brackets, so "[2.35, 48.85]" becomes "2.35,48.85",
				// with longitude first and latitude second.
				coordinates = coordinates.replaceAll(":| |\\{|\\}|\\[|\\]", "");
				String[] cc = coordinates.split(",");
				if (cc.length >= 2) {
					String lat = cc[1];
					String lon = cc[0];
					String type = js.readQuoted("\"type\"");
					String label = js.readQuoted("\"name\"");
					String postCode = js.readQuoted("\"postcode\"");
					if (type.equalsIgnoreCase("municipality"))	communes.add(new Commune(label, postCode, lat, lon));
				}
			} catch (JsonParseException e) { e.printStackTrace(); }
		} while (!coordinates.equals(""));
		for (int i = 0; i < communes.size(); i++) {
			Commune c = ((Commune) communes.get(i));
			// The value has the form "lat!!lon!!name postcode", which WeatherForecast reads as its
			// three arguments.
			addLink(c.name + " " + c.postcode, c.lat + "!!" + c.lon + "!!" + c.name + " " + c.postcode);
		}
		return renderWithLabels("Sélectionnez votre commune", Category.VIEPRATIQUE.code + "/blank", Category.VIEPRATIQUE.label);
	}
	@Override
	public final boolean isCaching() {
		return true;
	}
	@Override
	public final boolean isListOnly() {
		return false;
	}
	@Override
	public final boolean keepMarkup() {
		return true;
	}
}
