/*
 * Turns one configured source into a numbered list of links. load fills the configuration holders
 * from the source code's config. checkArguments picks one page from the url list by index and sets
 * the feed type, and loadPage fetches only when a page was chosen. getProperty then hands the text
 * to the parser for that type: HTML link extraction, feed items, podcast episodes, or an inherited
 * method for the channel type. Each parser adds numbered entries through the inherited builder and
 * renders them with headers, or returns the empty-list message and nulls the error state's list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One provider backed by a list of numbered pages; pageIndex stays -1 until checkArguments parses
 * a valid page number, and while it is -1 no page is fetched or parsed.
 */
public class MediaPage extends SearchResultBuilder implements ProviderInfo,Serializable{
	private static final long serialVersionUID=1L;
	//Contains all the provider data
	private ItemConfig request=new ItemConfig("","",""+FeedType.RSS.ordinal(),null,"detail");
	/**
	 * Holds the url list, the current url and a source id; the id starts as "9", checkArguments
	 * sets "4" for channel and HTML news pages and "9" for podcasts.
	 */
	public UrlSource urlHolder=new UrlSource("","9",null);
	private ContentExtractor paramSet=new ContentExtractor(new String[0], new String[1]) ;
	private FilterRules cookieStore =new FilterRules() ;
	private TagList linkList=new TagList();
	private ResultMessage messageHolder=new ResultMessage();
	private ResultBuilder errorState=new ResultBuilder();
	/**
	 * Include, exclude and keyword lists filled by load; the constructor adds "/video" to the
	 * keyword list, which both link parsers receive as urlKeywords.
	 */
	private UrlFilters itemLists=new UrlFilters();
	/**
	 * Besides gating the fetch, this index is appended as a "#n" fragment to most result links.
	 */
	private int pageIndex=-1;
	/**
	 * Source value saved before checkArguments rewrites the request value; used in back-link text.
	 */
	private String title="";
	private SettingsHolder filterSet=new SettingsHolder();
	private UrlCodec cookieManager=new UrlCodec();
	public MediaPage(){
		String[] topics={"/video"};
		itemLists.getOtherIncludes().addAll(Arrays.asList(topics));
		messageHolder.setParagraph(getMessage("msg.nolist.news"));
		messageHolder.setTitle(getMessage("msg.list.news"));
	}
	/**
	 * Sets the label from the source code and the sub label to the code plus "d", then lets the
	 * config parser fill the holders; a parse failure is printed and swallowed, so the defaults
	 * stay in place.
	 */
	public final void load(NewsSource c){
		String code=c.code;
		request.setLabel(code);
		request.setSubLabel(code+"d");
		request.setValue(c.name);
		try{
			SourceConfigParser s=new SourceConfigParser(code);
			s.parseConfig(request, urlHolder, paramSet, cookieStore, linkList, itemLists);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns the current url, so after checkArguments it is the chosen page url, or the reference
	 * url before ",pc" for podcasts.
	 */
	@Override
	public final String getTitle() {
		return urlHolder.getUrl();
	}
	@Override
	public final List getItems() {
		return urlHolder.getParams();
	}
	@Override
	public final String getUrl() {
		return urlHolder.getSourceId();
	}
	@Override
	public final List getSections() {
		return cookieStore.applyFilters();
	}
	@Override
	public final List getLabels() {
		return linkList.getTags();
	}
	@Override
	public final List getTags() {
		return messageHolder.getItems();
	}
	@Override
	public final String getDescription(){
		return errorState.serialize();
	}
	/**
	 * Extracts links from an HTML page, with include and exclude lists as start and end tags, and
	 * numbers each kept link from 1.
	 */
	private String parseResponse(String pageSource){
		HtmlPageParser htmlParser=new HtmlPageParser(pageSource);
		List include=itemLists.getIncludes();
		for(int i=0;i<include.size();i++)
			htmlParser.addStartTag((String) include.get(i));
		List exclude=itemLists.getExcludes();
		for(int i=0;i<exclude.size();i++)
			htmlParser.addEndTag((String) exclude.get(i));
		htmlParser.includeDelimiters=true;
		htmlParser.minTextLength=10;
		htmlParser.includeFilters=itemLists.getFiles();
		htmlParser.urlKeywords=itemLists.getOtherIncludes();
		htmlParser.excludeFilters=itemLists.getOtherExcludes();
		ArrayList listHolder=htmlParser.extractLinks();
		int itemCount=0;
		String urlSet="",baseUrl=this.urlHolder.getUrl();
		boolean videoListing=this.request.getLabel().equals(NewsSource.TVREPLAY.code);
		for(int i=0;i<listHolder.size();i++){
			Item listItem=(Item)listHolder.get(i);
			String leftLabel=listItem.logo.trim();
			if(leftLabel.equals(""))leftLabel=listItem.group;
			// For a label ending "/my-clip-12", start is the last "/" and end the last "-", giving
			// "my clip"; with no "-" after the last "/", the fallback title is used.
			if(leftLabel.startsWith("Durée")){//title taken from the link's file name
				String fileName=listItem.label;
				int start=fileName.lastIndexOf("/");
				int end=fileName.lastIndexOf("-");
				if(start!=-1&&end!=-1&&end>=start){
					leftLabel=fileName.substring(start+1,end).replace("-"," ");
				}else{
					leftLabel="vidéo sans titre";
				}
			}
			String myUrl=listItem.label.trim();
			// For the TVREPLAY source, links without ".html", "/videos/" or the marker host are
			// dropped before any rewriting.
			if(videoListing&&myUrl.indexOf(".html")==-1&&myUrl.indexOf("/videos/")==-1&&myUrl.indexOf("trouveur.example")==-1)continue;
			myUrl=myUrl.replace("#trouveur.example","");
			//keep only the scheme and host of the base url
			int pos=baseUrl.indexOf("/",10);if(pos!=-1)baseUrl=baseUrl.substring(0,pos);
			// Protocol-relative links get "http:", root-relative links get the base, other
			// relative links get the base and "/", and links starting with http or www are kept.
			if(myUrl.startsWith("//www")){
				myUrl="http:"+myUrl;
				if(myUrl.indexOf("france.tv")!=-1){
					// Example: a last segment "123-le-journal.html" adds "le journal" to the
					// label.
					int n=myUrl.lastIndexOf("/");
					if(n!=-1){
						int end=myUrl.indexOf("-",n);
						if(end!=-1){
							// Drops a trailing ".html" when present; the words after the first "-"
							// of the last path segment are appended to the label.
							int stop=myUrl.endsWith(".html")?myUrl.length()-5:myUrl.length();
							String rightLabel=myUrl.substring(end+1, stop);
							rightLabel=rightLabel.replace("-"," ");
							leftLabel=leftLabel+" "+rightLabel;
						}
					}
				}
			}else if(myUrl.startsWith("/")){
				myUrl=baseUrl+myUrl;
			}else if(!myUrl.startsWith("http")&&!myUrl.startsWith("www")){
				myUrl=baseUrl+"/"+myUrl;
			}
			if(this.request.getLabel().equals(NewsSource.REUTERS.code))myUrl+="?sp=true";
			//skip links already listed
			if(urlSet.indexOf(","+myUrl+",")!=-1)continue;
			urlSet+=","+myUrl+",";
			if(pageIndex!=-1)myUrl+="#"+pageIndex;
			// The number is the 1-based position among kept links, so skipped and duplicate links
			// take none.
			addLinkWithTarget(itemCount+1+" "+leftLabel.replace("&lt;b&gt;&lt;/b&gt;","").trim(),myUrl,listItem.getVerifiedMarker());
			itemCount++;
		}
		String htmlResult="";
		// Example: 3 kept links give "3 articles", or "3 vidéos" for TVREPLAY; 1 link gets no "s";
		// menu mode prefixes the source value.
		if(itemCount!=0){
			String annotation=itemCount+" article";
			if(videoListing)
				annotation=itemCount+" vidéo";
			resultCount=itemCount;
			if(itemCount>1) annotation+="s";
			if(this.isMenuDisplay())annotation=this.request.getValue()+" - "+annotation;
			htmlResult = renderWithLabels(annotation,this.request.getLabel()+"/blank","Retour "+this.title);
		}else{
			htmlResult = this.getHeaders().getHtml();
			this.errorState.setList(null);
		}
		return htmlResult;
	}
	/**
	 * Parses the page as a feed and numbers entries with n, which counts only added entries, the
	 * pinned one included.
	 */
	private String processPage(String pageSource){
		FeedParser feedParser=new FeedParser(pageSource,displayMode);
		feedParser.urlKeywords=itemLists.getOtherIncludes();
		feedParser.extractor=this.filterSet;
		ItemList feedResults =feedParser.parseItems(false);
		int n=0;
		//pinned presentation video for one channel
		if(this.request.getLabel().equals(NewsSource.YOUTUBE_CHANNEL.code)&&this.urlHolder.getUrl().indexOf("samplechannel42")!=-1){
			n++;
			String link="EZY4UYygCT4",title="1 Présentation du Trouveur application Windows",temp = ChannelCatalog.BASE_URL + link;
			if(this.isHtmlDisplay()||this.isMenuDisplay())addEntry(title, link, "", MusicSource.YOUTUBE_DETAIL.code);
			else addLinkWithTarget(title, temp, "v");
		}
		//process results set
		for(int i=0;i<feedResults.getItems().size();i++){
			String itemUrl = ((DrugNotice)feedResults.getItems().get(i)).description;
			if(itemUrl.startsWith("//www"))
				itemUrl = 	"https:"+itemUrl;
			// Items whose url has no "/" after position 8, past the scheme, are skipped without a
			// number.
			int j=itemUrl.indexOf("/",8);
			if(j!=-1){
				String title = ((DrugNotice)feedResults.getItems().get(i)).getFullText();
				String tagProp = ((DrugNotice)feedResults.getItems().get(i)).flagged ? "v" : "";
				boolean youtube = itemUrl.indexOf("youtube.com/watch?")!= -1;
				if(youtube){
					 int p = itemUrl.indexOf("v=");
					String id = "";
					if(p != -1){
						j = itemUrl.indexOf("&",p);
						id = j != -1 ? itemUrl.substring(p+2,j) : itemUrl.substring(p+2);
					}
					title = (n+1) +" "+title;
					if(this.isHtmlDisplay()||this.isMenuDisplay())addEntry(title, id, "", MusicSource.YOUTUBE_DETAIL.code);
					else addLinkWithTarget(title, ChannelCatalog.BASE_URL +id, "v");
					n++;
				}
				else{
					// Other links get the "#n" fragment unless the url contains the excluded host
					// text.
					if(pageIndex!=-1 && itemUrl.indexOf("bfmtv")==-1)itemUrl+="#"+pageIndex;
					addLinkWithTarget((n+1)+" "+title,itemUrl,tagProp);
					n++;
				}
			}
		}
		String temp="";
		// resultCount is the full feed size, which can exceed n when items are skipped.
		resultCount=feedResults.getItems().size();
		if(feedResults.getItems().size()!=0){
			temp = this.getHeaders().getTitle();
			String tmpTitle = "";
            if(!tmpTitle.equals("")) temp = temp.replace("Liste", tmpTitle+". Liste");
            tmpTitle = temp;
            // The heading is the header title, or "Vidéos" for the channel source, prefixed by the
            // source value in menu mode and preceded by n; the header title is cleared afterwards.
            if(this.request.getLabel().equals(NewsSource.YOUTUBE_CHANNEL.code))tmpTitle="Vidéos";
            if(isMenuDisplay())tmpTitle=this.request.getValue()+" - "+tmpTitle;//mode menu
			temp = renderWithLabels((n)+". "+tmpTitle,this.request.getLabel()+"/blank",this.title);
        	this.getHeaders().setTitle(null);
		}else{
			temp = this.getHeaders().getHtml();
			this.errorState.setList(null);
			writeLog(request.getLabel()+" The list is empty");
		}
		return temp;
	}
	@Override
	protected final String errorMessage() {
		String line=getMessage("msg.error."+this.request.getLabel());
		return !line.equals("")?line:getMessage("msg.error.text.notfound");
	}
	@Override
	public final String getProperty(String id){
		if(this.pageIndex==-1)return buildPageCountMessage();
		UserCookies connection = this.context.connection;
		if(connection != null&&this.request.getLabel().startsWith("0")){
			String section=this.request.getLabel(), argument=super.arguments[0], mode = this.displayMode;
			if(mode.equals("a"))connection.addCookieValue("user.news",(section+ "."+"0"));
			else connection.addCookieValue("user.im.news",(section+ "."+argument));
		}
		if(this.request.getType().equals(String.valueOf(FeedType.YOUTUBE_CHANNEL.ordinal())))return parseJsonResults(id);//method defined in SearchResultBuilder.java
		else if(this.request.getType().equals(String.valueOf(FeedType.NEWS.ordinal())))return parseResponse(id);
		else if(this.request.getType().equals(String.valueOf(FeedType.PODCAST.ordinal()))) return formatDocument(id);
		return processPage(id);
	}
	private String formatDocument(String pageSource){
		if(this.pageIndex==-1)return buildPageCountMessage();
		FeedParser feedParser=new FeedParser(pageSource, this.displayMode, this.urlHolder.getUrl());
		ItemList feedResults =feedParser.parseItems(true);
		// The page title loses commas, gets "+" as spaces, and has "<" and ">" passed to
		// applyReplacements.
		String theTitle = feedParser.getTitle().replace(",", "").replace("+", " ").trim();
		theTitle = super.applyReplacements(theTitle, Arrays.asList("<",">"));
		String theUrl = this.urlHolder.getUrl();
		UserCookies connection = this.context.connection;
		if(connection != null){
			//offer to add or remove this podcast from the user's list
			String searchItem = theTitle+"|"+theUrl;
			boolean contains = connection.hasCookieValue("user.podcast", searchItem);
			if(contains){
				searchItem = "Supprimer "+theTitle+" de la liste de mes podcasts";
				addEntry(searchItem, cookieManager.encodeUrl(theTitle+"|"+theUrl), "", Section.REMOVE_COOKIE.getCode());
			}else{
				searchItem = "Ajouter "+theTitle+" à la liste de mes podcasts";
				addEntry(searchItem, cookieManager.encodeUrl(theTitle+"|"+theUrl), "", Section.ADD_COOKIE.getCode());
			}
		}
		for(int i=0;i<feedResults.getItems().size();i++){
			String title = ((DrugNotice)feedResults.getItems().get(i)).getTitle();
			String s = title.replace("&amp;", "et").replace("\"", "").replace("- VIDEO. ","");
			// Entries with these phrases are skipped, but numbering uses the feed position i+1, so
			// skipped entries leave gaps.
			if(s.indexOf("Janvier 2013")!=-1||s.indexOf("Retrouvez tous")!=-1)continue;
			String downloadLabel = "Télécharger "+((DrugNotice)feedResults.getItems().get(i)).getDuration();
			String url = ((DrugNotice)feedResults.getItems().get(i)).url;
			// The url is cut at its first "+", so "a.mp3+x" becomes "a.mp3".
			int p=url.indexOf("+");
			if(p!=-1){
				url = url.substring(0, p);
			}
			if(url.startsWith("http://www.cecitek.fr"))url = "https"+url.substring(4);//force secured connection
			String link = "ecouter?a="+ url;//listen link
			// An .mp4 entry becomes one "p" link whose target is the url, " -UP " and the quoted
			// title; html or menu mode links the plain url; otherwise a "v" listen link and a "p"
			// download link follow.
			if(url.endsWith(".mp4")){
	    		title=normalizeTitle(s).trim();
				String temp=this.request.getValue().trim();temp = temp.replace(" ", "-");
	    		addLinkWithTarget((1+i)+ " Vidéo "+ title,url+" -UP" + " \"" + title + "\"", "p");
	    	}
			else if(this.isHtmlDisplay()||this.isMenuDisplay())
				addLinkWithTarget((i + 1)+" "+s,url,"");
			else{//listen link then download link
				addLinkWithTarget((i+1)+" "+s,link, "v");
				String temp=normalizeTitle(s).trim();
				// The download name gets the source value with spaces as hyphens and a dot in
				// front, so "My Show" gives "My-Show." before the normalized title; the user list
				// source keeps the bare title.
				if(!this.request.getLabel().equals(PodcastSource.PCUSERLISTLIST.code)){
					String prefix=this.request.getValue().trim();prefix = prefix.replace(" ", "-");
					temp=prefix+"."+temp;
				}
				addLinkWithTarget((i+1)+" "+downloadLabel,url+" -UP" + " \"" + temp + "\"", "p");
			}
		}
		String temp="";
		if(feedResults.getItems().size()!=0){
			// The old header title becomes the heading, then the header title is set to the count,
			// such as "12 résultats", and the request value to the feed title.
			temp = this.getHeaders().getTitle();
			this.getHeaders().setTitle(feedResults.getItems().size()+" résultats");
			this.request.setValue(theTitle);
			temp = renderWithLabels(temp, this.pageState.backUrl, this.pageState.backText);
		}else{
			temp = this.getHeaders().getHtml();
			this.errorState.setList(null);
		}
		return temp;
	}
	private List getItemUrls(){return itemLists.getIncludes();}
	@Override
	public final ItemConfig getRequest() {return request;}
	@Override
	public final ContentExtractor getSelectors() {return paramSet;}
	@Override
	public final UrlFilters getParser(){return itemLists;}
	@Override
	public final ResultMessage getHeaders(){
		// For TVREPLAY the title is overwritten on every call, replacing any title set earlier.
		if(this.request.getLabel().equals(NewsSource.TVREPLAY.code))
			this.messageHolder.setTitle(" téléchargement format mp4");
		return messageHolder;
	}
	@Override
	public final UrlSource getConfig() {return urlHolder;}
	@Override
	public final ResultBuilder getFilter(){return errorState;}
	@Override
	public final void checkArguments(String[] args){
		if(args.length>0){
		try{
			// A non-numeric argument resets pageIndex to -1, which makes loadPage skip the fetch
			// and getProperty return the page list message.
			pageIndex=Integer.valueOf(args[0]).intValue();
			List urls=urlHolder.getUrls();//[url,desc,url,desc]
			if(pageIndex<(urls.size()/2)){
				String url=(String)urls.get((pageIndex<<1));
				urlHolder.setUrl(url);
				// The request value becomes "description - source value", and the old value is
				// kept in title for back links.
				this.title=this.request.getValue();
				this.request.setValue((String)urls.get((pageIndex<<1)+1)+" - "+this.title);
				String temp=url.toLowerCase();
				if(temp.indexOf(",pc")!=-1){
					int j=url.indexOf(",pc");
					String rss=url.substring(j+1), referenceUrl=url.substring(0, j);
					urlHolder.setUrl(referenceUrl);
					urlHolder.setSourceId("9");
					this.request.setType(""+FeedType.PODCAST.ordinal());
					this.request.setSubLabel(rss);
					ResultMessage messages= this.getHeaders();
					messages.setTitle("Liste des résultats");
				}else if(temp.startsWith("https://www.youtube.com/channel/")){
					urlHolder.setSourceId("4");
					this.request.setType(""+FeedType.YOUTUBE_CHANNEL.ordinal());
				}else{
					// The HTML news type is set only when the url has no "rss", "/feed" or
					// excluded host text and include tags exist; otherwise the current type stays.
					if(temp.indexOf("rss")==-1&&temp.indexOf("/feed")==-1&&temp.indexOf("bfmtv")==-1&&getItemUrls()!=null&&getItemUrls().size()!=0){//avoid rss, atom
						urlHolder.setSourceId("4");
						this.request.setType(""+FeedType.NEWS.ordinal());
					}
				}
			}
		}catch(NumberFormatException e){
			this.pageIndex=-1;
		}
		}
		// The parent check runs on every call, even with no args or a non-numeric one.
		super.checkArguments(args);
	}
	@Override
	public final void loadPage() throws ConnectionException{
		// Without a page index the fetch is skipped and resultHtml holds a placeholder text.
		if(this.pageIndex==-1){
			this.resultHtml="No parameter available, retreiving page list";
		}else{
			super.loadPage();
		}
	}
	/**
	 * Asks a new RemoteClient whether the request label has a separator; nothing is kept between
	 * calls.
	 */
	@Override
	public final boolean isCaching(){return new RemoteClient().hasSeparator(request.getLabel());}
	@Override
	public final int getPageNumber(){return pageIndex;}
}
