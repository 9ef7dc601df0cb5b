package unnamed;

/** Service d'adresse GoogleMaps à partir d'une position GPS
 * Ce service utilise les services de Google.API_Maps
 *
 */
public final class GoogleAddress extends BasePage2 implements ProviderInfo
{
	private static final long serialVersionUID = 1L;
	
	private String addressUrlTemplate;
	
	public GoogleAddress()
	{
		super.pageInfo.label=RatpRoute.GOOGLEMAP_ADDRESS.code;

		this.addressUrlTemplate = "https://maps.google.com/maps/api/geocode/json?latlng=%1&key=key.google";

		// Dans le constructeur, le champ this.listBlock est déjà rempli
		this.listBlock.setUrl(this.addressUrlTemplate);
		
		this.listBlock.encoding="utf-8";
		
		// Both filter lists are set to null rather than keeping their inherited values.
		filterSet.includes=null;
		filterSet.excludes=null;				
		
	}

	
	@Override
	public final String getProperty(String input)
	{
		JsonScanner jsonFormatter = new JsonScanner(input);
		String input1 = "";
		try
		{
			// Only the first formatted_address value is returned. An empty match gives the
			// not-recognised message, and a parse error returns the initial empty string.
			input1 = jsonFormatter.readQuoted("\"formatted_address\"");
			if(!input1.equals("")){
				return input1;
			}else{
				return "#*. </p>Adresse non reconnue !</p>";
			}
		}
		catch (JsonParseException ex)
		{
			ex.printStackTrace();
		}
		return input1;
	}
	
	
	/** Retourne true. */
	@Override
	public final boolean isCaching()
	{
		return true;
	}
	
	/** Désactive le service. */
	@Override
	public final boolean isEnabled()
	{
		return false;
	}
	
	@Override
	protected final String footerHelp()
	{
		return "";
	}
}
