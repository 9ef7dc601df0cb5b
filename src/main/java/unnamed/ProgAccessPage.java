/*
 * Builds a numbered menu for one software page: a presentation entry, one download entry per
 * matching link, and a last entry to open the page. filterContent captures the page title, which
 * getProperty uses for that last entry and for renderState.
 */
package unnamed;

import java.util.ArrayList;

/**
* Parser pour une page de Progaccess.net.
*/
public final class ProgAccessPage extends BasePage2 implements ProviderInfo{
	private static final long serialVersionUID = 1L;

	private String pageTemplate = "%1";
	private UrlFilters filter = new UrlFilters(
		new String[]{"<a "},
		new String[]{"</a>"},
		new String[]{"r?p="},
		null, null
	);
	private String pageTitle= "Accéder à la page sur le site.";
	
	public ProgAccessPage(){
		pageInfo.label = ServiceSource.PROGACCESS_DETAIL.code;
		pageInfo.subLabel = PodcastSource.PCDOWNLOAD.code;
		pageInfo.value = ServiceSource.PROGACCESS.description;
		pageInfo.type = String.valueOf(FeedType.CUSTIMIZED.ordinal());
		listBlock.setUrl(this.pageTemplate);
		categoryFilter.copyFrom(filter);
	}
	
	@Override
	public final String getProperty(String filtered){
		HtmlPageParser parser = new HtmlPageParser(
			filtered, categoryFilter, this.getTitle()
		);
		parser.allowWildcard = true;
		// Numbering starts at 2 after the presentation entry. With three links, the downloads are
		// 2 to 4 and the page entry is 5.
		ArrayList<Item> links = parser.extractLinks();
		String url= "https://www.progaccess.net";
		this.addEntry("1. Présentation", this.getSourceUrl(), "", ServiceSource.PROGACCESS_PRESENTATION.code);
		for( int i = 0 ; i < links.size() ; i++ ){
			Item dl = links.get(i);
			// Each link's trimmed label is appended to the site's base address, and dl.group gives
			// the text shown.
			this.addLinkWithTarget(""+(i+2)+". Télécharger "+dl.group, url+dl.label.trim(), "d");
		}
		addEntry(""+(links.size()+2)+". Accéder à la page "+this.pageTitle, getSourceUrl(), "v", ServiceSource.GOOGLESEARCH.code + "d");
		return renderState(this.pageTitle);
	}
	
	@Override
	public final boolean isCaching(){
		return true;
	}

	@Override
	public final String filterContent(String content){
		int pos = -1;
		// The empty string is returned in every case; when either tag is missing, pageTitle keeps
		// its previous value.
		if( (pos = content.indexOf("<title>")) == -1 ){
			return "";
		}
		int pos2 = -1;
		if( (pos2 = content.indexOf("</title>", pos) ) == -1 ){
			return "";
		}
		this.pageTitle = content.substring(pos + "<title>".length(), pos2);
		return "";
	}
}
