/*
 * Builds a cached enum-listing page whose URL comes straight from the first argument, with header
 * and footer shown. checkArguments strips an optional '+' suffix and reads an optional '#' page
 * number before handing the arguments to the parent.
 */
package unnamed;

import java.io.Serializable;

public final class BankAddSource extends EnumSite implements Serializable {

	private static final long serialVersionUID = 1L;
	private String template = "%1";

	public BankAddSource()  {
		super();
		info.label = PodcastSource.PCADD.code;
		info.subLabel = PodcastSource.PCADD.code + "d" ;
		listing.setUrl(template);
		showHeader = true;
		showFooter = true;
	}

	public void checkArguments(String [] params) {
		if(params.length > 0) {
			String p = params[0];
			// Only a value with exactly one '+' is cut: 'a+b' becomes 'a', while 'a+b+c' stays
			// whole.
			String [] pp = p.split("\\+");
			if(pp.length == 2) {
				p = pp[0];
			}
			listing.setUrl(p);
			// url keeps the raw first argument, including any '+' part, while the listing gets the
			// trimmed one.
			url = params[0];
			// if any parse page number
			String [] ppp = p.split("#");
			if(ppp.length == 2) {
				try {
					int i = Integer.valueOf(ppp[1]);
					// Numbers of 10 or less set the page number and a back link: 'x#3' gives
					// pageNumber "3". Larger or non-numeric values are ignored.
					if(i <= 10) {
						pageNumber = ""+i;
						pageState.backUrl = PodcastSource.PCBANK.code;
						pageState.backText = "Retour";
					}
				} catch(NumberFormatException nfe) {
				}
			}		
		}
		super.checkArguments(params);
	}
	
	public boolean isCaching() {
		return true;
	}
	
}
