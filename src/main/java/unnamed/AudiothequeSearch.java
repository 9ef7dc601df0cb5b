/*
 * Runs four book searches for one query and merges their HTML into one result. getProperty
 * configures and runs each search in turn and records a failure flag per source. It then orders
 * the outputs so that small result sets come before the EoleAudioSearch output and larger ones
 * follow it. loadPage only saves statistics and sets a placeholder title.
 */
package unnamed;

public final class AudiothequeSearch extends BasePage2 implements ProviderInfo{
	private static final long serialVersionUID = 1L;
	
	/**
	 * subLabel is always set; label and value are filled only when isSearchEnabled() is true,
	 * otherwise value is left as the empty string.
	 */
	public AudiothequeSearch(){
		this.pageInfo.subLabel = BookSource.AUDIOTHEQUES.code;
		if( isSearchEnabled() ){
			this.pageInfo.label = BookSource.AUDIOTHEQUES.code;
			this.pageInfo.value = BookSource.AUDIOTHEQUES.description;
			return;
		}
		this.pageInfo.value = "";
	}
	

	@Override
	public final void loadPage(){
		// saveStats runs first; resultHtml only receives a placeholder title.
		saveStats();
		resultHtml= "Audiothèques recherche multiples";
	}
	
	@Override
	public final String getProperty(String filtered){
		// One flag per source, in the order SearchSource2, EoleAudioSearch, BsrSearch, BnfaSearch.
		// A source counts as failed when it throws ConnectionException or returns zero results,
		// and its HTML is then emptied.
		boolean error1 =false;
		boolean error2 =false;
		boolean error3 =false;
		boolean error4 =false;
		
		String html;
		
		int fnacCount = 0;
		String fnacResult = "";
		String amazonResult = "";
		int bsrCount= 0;
		String bsrResult = "";
		int bnfaCount= 0;
		String bnfaResult = "";
		// Any other exception, such as one from checkArguments, jumps to the outer catch and skips
		// every later search. Those results stay empty and their flags stay false.
		try{
		SearchSource2 fnac = new SearchSource2();
		fnac.setQuery(this.query);
		fnac.setDisplayMode(this.displayMode);
		fnac.checkArguments(new String[]{arguments[0]});
		fnac.showHeader = true;
		fnac.prefix = "Vesinet ";
		fnac.linkFilter.title = null;
		fnac.selectable = false;
		fnac.setFlag(false);
		try {
			fnac.loadPage();
			fnacResult = fnac.getResult();
			fnacCount = fnac.resultCount;
			if( fnac.resultCount == 0 ) {
				fnacResult = "";
				error1 =true;
			}
		} catch (ConnectionException e) {
			fnacResult = "";
			error1 =true;
		}
	
		EoleAudioSearch amazon = new EoleAudioSearch();
		amazon.setQuery(query);
		amazon.setDisplayMode(displayMode);
		amazon.checkArguments(new String[]{arguments[0]});
		amazon.eoleOnly = true;
		amazon.prefix = "Eole ";
		amazon.linkFilter.title = null;
		amazon.enabled = false;
		try {
			amazon.loadPage();
			amazonResult = amazon.getResult();
			int amazonCount = amazon.resultCount;
			if( amazonCount == 0 ) {
				amazonResult = "";
				error2 =true;
			}
		} catch (ConnectionException e) {
			amazonResult = "";
			error2 =true;
		}
		
		
		BsrSearch bsr = new BsrSearch();
		bsr.setQuery(query);
		bsr.setDisplayMode(displayMode);
		bsr.enabled = true;
			bsr.prefix = "Bsr ";
			bsr.linkFilter.title = null;
			bsr.showHeader = false;
			bsr.checkArguments(new String[]{arguments[0]});
			bsr.setFlag(false);
		try {
			bsr.loadPage();
			bsrResult = bsr.getResult();
			bsrCount = bsr.resultCount;
			if( bsr.resultCount == 0 ) {
				bsrResult = "";
				error3=true;
			}
		} catch (ConnectionException e) {
			bsrResult = "";
			error3=true;
		}
		
		BnfaSearch bnfa = new BnfaSearch();
		bnfa.setQuery(query);
		bnfa.setDisplayMode(displayMode);
			bnfa.showHeader = true;
			bnfa.prefix = "BNFA ";
			bnfa.linkFilter.title = null;
			bnfa.enabled = false;
			bnfa.checkArguments(new String[]{arguments[0]});
		try {
			bnfa.loadPage();
			bnfaResult = bnfa.getResult();
			bnfaCount = bnfa.resultCount;
			if( bnfa.resultCount == 0 ) {
				bnfaResult = "";
				error4= true;
			}
		} catch (ConnectionException e) {
			bnfaResult = "";
			error4 = true;
		}
		}catch(Exception c){ // ExpectedValuesException, thrown unchecked by checkArguments
			c.printStackTrace();
		}
		
		
		html = "";
		boolean f =false;
		boolean b= false;
		boolean a =false;
		// A source with at most two results goes before the EoleAudioSearch output. Example:
		// counts 5, 1 and 0 give bsrResult, the empty bnfaResult, amazonResult, then fnacResult.
		if( fnacCount <=2){
			html = html + fnacResult;
			f = true;
		}
		if( bsrCount <=2){
			html = html + bsrResult;
			b = true;
		}
		if( bnfaCount <=2){
			html = html + bnfaResult;
			a = true;
		}
		// The no-result message needs all four flags set. A run cut short by the outer catch
		// leaves flags false and returns whatever HTML was gathered.
		if(error1== true && error2 == true && error3== true && error4==true){
			html = "Aucun résultat";
		}else{
			html = html + amazonResult;
			if( f == false )
				html = html + fnacResult;
			if( b == false )
				html = html + bsrResult;
			if( a == false)
				html = html + bnfaResult;
		}
		
		html = html.trim();
		return html;
	}
	
	@Override
	public final boolean isListOnly(){
		return false;
	}
	
	@Override
	public final boolean showsFooter(){
		return true;
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}
}
