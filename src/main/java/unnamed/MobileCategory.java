/*
 * Resolves a navigation key into a url/label pair, either given directly or derived from the
 * Portal entries. A key ending in "d" is a news slug matched after dropping that letter. Any other
 * key is matched against each portal's url and mapped by the portal's tag onto a Category target.
 * isComplete reports whether both url and label ended up non-empty.
 */
package unnamed;

public final class MobileCategory
{
	String url = "";
	String label = "";
	String code = "";
	String parent = "";

	public MobileCategory(String newURL, String newName)
	{
		this.url = newURL;
		this.label = newName;
	}

	public MobileCategory(String newURL, String newName, String newCode, String parentName)
	{
		this.url = newURL;
		this.label = newName;
		this.code = newCode;
		this.parent = parentName;
	}

	/**
	 * An empty key leaves every field empty, so isComplete returns false.
	 */
	public MobileCategory(String base2)
	{
		boolean debug = false;
		if (debug) System.out.println("MobileNavigation constructor "+base2);
		
		if (base2.equals(""))
		{
			return;
		}
		else if (base2.endsWith("d")) // news
		{
			setFromNewsSlug(base2);
		}
		else
		{
			setFromName(base2);
		}
	}

	private void setFromName(String base2)
	{
		boolean debug = false;
		if (debug) System.out.println("bakCategory "+base2);
		
		// Every portal with a matching url is examined and overwrites the fields, so the last
		// match wins. The news and podcast mappings apply only with hasFlagH(), and the other tags
		// apply regardless.
		dowhile:	
		for (Portal portal:Portal.values())
		{
			if (portal.url.equals(base2))
			{
				if (portal.hasFlagH())
				{
					if (portal.tag.equals("news"))
					{
						this.label = portal.sourceId;
		
						String indx = "0";
						// Finds the label's position in Category.labels, keeping the last match
						// and "0" when none; a label at position 3 gives PRESSE.code + "/3".
						for (int nav=0;nav<Category.labels.length;nav++)
						{
							if (this.label.equals(Category.labels[nav]))
							{
								indx = nav+"";
							}
						}
						this.url = Category.PRESSE.code+ "/" + indx;
				
						continue dowhile;
					}
				}
				if (portal.hasFlagH())
				{
					if (portal.tag.equals("podcast"))
					{
						this.label = Category.PODCAST.label;
						this.url = Category.PODCAST.code+"/blank";
						continue dowhile;
					}
				}
				
				if (portal.tag.equals("Quotidien"))
				{
					if (portal.searchUrl.equals("tree"))
					{
						this.label = Category.VIEPRATIQUE.label;
						this.url = Category.VIEPRATIQUE.code+"/blank";
					}
					else
					{
						this.label = portal.code;
						this.url = portal.url+"/"+"blank";
					}
					
					continue dowhile;
				}
				
				if (portal.tag.equals("rf"))
				{
					this.label = Category.MUSIC.label;
					this.url = Category.MUSIC.code+"/blank";
					continue dowhile;
				}

				if (portal.tag.equals("Annuaire"))
				{
					this.label = Category.ANNUAIRES.label;
					this.url = Category.ANNUAIRES.code+"/"+"blank";
					continue dowhile;
				}
				
				if (portal.tag.equals("Commerce"))
				{
					this.label = Category.COMMERCE.label;
					this.url = Category.COMMERCE.code+"/"+"blank";
					continue dowhile;
				}

				if (portal.tag.equals("culture"))
				{
					this.label = Category.CULTURE.label;
					this.url = Category.CULTURE.code+"/"+"blank";
					continue dowhile;
				}
				
				if (portal.tag.equals("finance"))
				{
					this.label = Category.ECONOMIE.label;
					this.url = Category.ECONOMIE.code+"/"+"blank";
					continue dowhile;
				}
				
			}
		}
		// Fallback when no portal matched: keys starting with "98" go to the commerce category.
		if (this.url.equals("") && base2.startsWith("98")) 
		{
			this.label = Category.COMMERCE.label;
			this.url = Category.COMMERCE.code+"/"+"blank";
		}
	}

	private void setFromNewsSlug(String base2)
	{
		// Strips the trailing "d", so "12d" is looked up as "12".
		String base3 = base2.substring(0, base2.length() - 1);

		for (Portal portal:Portal.values())
		{
			if (portal.url.equals(base3) && portal.hasFlagH() && portal.tag.equals("news"))
			{
				this.label = portal.code;
				// Unlike setFromName, the news URL carries the slug itself rather than a label
				// index.
				this.url = Category.PRESSE.code+ "/" + base3;
			}
		}
	}

	public final boolean isComplete()
	{
		return !this.url.equals("") && !this.label.equals("");
	}
	
}
