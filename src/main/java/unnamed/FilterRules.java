/*
 * Holds markup filter strings: the array constructor seeds the aside and style tag markers before
 * the custom rules, while the no-arg constructor leaves the list empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FilterRules {
	public List filters=new ArrayList();
	private String[] defaultFilters={"<aside","</aside>","<style","</style>"};
	private UrlCodec cleaner=new UrlCodec();
	public FilterRules(){
	}
	public FilterRules(String[]customRules){
		filters.addAll(Arrays.asList(defaultFilters));
		filters.addAll(Arrays.asList(customRules));
	}
	/**
	 * Decodes each entry in place through UrlCodec, so a second call decodes the already decoded
	 * entries again.
	 */
	public final List applyFilters(){
		for(int i=0;i<this.filters.size();i++){
			this.filters.set(i,this.cleaner.decodeText((String)this.filters.get(i)));
		}
		return this.filters;
	}
	public final void addFilters(List customRules){
		this.filters.addAll(customRules);
	}
	public final void setFilters(List filters){
		this.filters=filters;
	}
}
