/*
 * Holds a request description: a stored url, a source id, a parameter list, a mode flag, an
 * encoding that defaults to utf-8, an extra url list and a proxy flag. The url and the extra urls
 * are decoded with UrlCodec when read, while params are returned as stored. The fields are public,
 * so parsers such as SourceConfigParser write them directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UrlSource {
	private String url="";
	public String sourceId="";
	public List params=new ArrayList();
	public int mode=0;
	public String encoding="utf-8";
	public List urls=new ArrayList();
	public boolean proxy=false;
	private UrlCodec cleaner=new UrlCodec();
	public UrlSource(){
	}
	/**
	 * Sets mode 0 and ignores params and replace; a null encoding keeps utf-8, and null urls leave
	 * the list empty.
	 */
	public UrlSource(String url,String source,String[]params,int replace,String encoding,String[]urls){
		this.url=url;
		this.sourceId=source;
		this.mode=0;
		if(encoding!=null){
			this.encoding=encoding;
		}
		if(urls!=null){
			this.urls.addAll(Arrays.asList(urls));
		}
	}
	public UrlSource(String url,String source,String[]params){
		this.url=url;
		this.sourceId=source;
		if(params!=null){
			this.params.addAll(Arrays.asList(params));
		}
		this.mode=0;
	}
	/**
	 * Sets mode 1; unlike the three-argument form, params is not null-checked, so a null array
	 * throws from Arrays.asList.
	 */
	public UrlSource(String url,String source,String[]params,int replace){
		this.url=url;
		this.sourceId=source;
		this.params.addAll(Arrays.asList(params));
		this.mode=1;
	}
	public final String getUrl(){
		String currentUrl="";
		if(this.url!=null){
			currentUrl=this.cleaner.decodeText(this.url);
		}
		return currentUrl;
	}
	public final void setUrl(String url){
		this.url=url;
		// a lone "%1" parameter is dropped when the url has no "%1" placeholder
		if(this.params.size()==1&&((String)this.params.get(0)).equals("%1")&&this.getUrl().indexOf("%1") ==-1){
			this.params.clear();
		}
	}
	public final void setParams(String[]params){
		if(params!=null){
			this.params.clear();
			this.params.addAll(Arrays.asList(params));
		}
	}
	/**
	 * Replaces each entry with its decoded form in place, so the list stays decoded for later
	 * callers.
	 */
	public final List getUrls(){
		for(int i=0;i<this.urls.size();i++){
			this.urls.set(i,this.cleaner.decodeText((String)this.urls.get(i)));
		}
		return this.urls;
	}
	public final List getParams(){
		return this.params;
	}
	public final String getSourceId(){
		return this.sourceId;
	}
	public final void setSourceId(String sourceId){
		this.sourceId=sourceId;
	}
	public final String getEncoding(){
		return this.encoding;
	}
	public final void setEncoding(String encoding){
		this.encoding=encoding;
	}
	public final void setMode(int mode){
		this.mode=mode;
	}
}
