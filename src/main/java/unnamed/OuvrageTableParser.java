/*
 * Reads an iso-8859-1 page, splits it into fragments on <tr tags and formats each one in
 * getProperty. Fragments holding "Ouvrage :" get a heading prefix; the others are cut to their
 * table and passed to buildListResult. checkArguments lets a URL argument replace the configured
 * address.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
* Parses une table d'ouvrages.
*/
public final class OuvrageTableParser extends BasePage2 implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private UrlFilters tagFilter = new UrlFilters(
		new String[]{"0x71C8"},
		new String[]{"0xB5CA2E1D"},
		null, null, null
	);
	
  	private String token = "0xE11F315F3B4264DEF012EB40778B63C8FC1E2C0D679564C4EE0F2640758BAAD8FE00EC526684B7CAE1C93D477152B9D0F900FA232786A6DBEE022C516A88728DEA012348648BA6CEEED8E353738C728DE70A2A3E6298B9CCFE1DFA057195AAC5E8081C407697AADCFBD8E34D608094CCED0431447695728DFD04315166506A98AF002B55609CAAD9B6E72E4D6488B782E50CE8516686ADCCFB0E2544";	
	
	private ContentExtractor tableFilter = new ContentExtractor(
		new String[]{"!<h3>","<table"},
		new String[]{"</table>"}
	);
	
	public OuvrageTableParser(){
		this.categoryFilter.excludes = this.tagFilter.getExcludes();
		this.categoryFilter.includes = this.tagFilter.getIncludes();
		this.listBlock.setUrl(this.token);
		this.listBlock.encoding= "iso-8859-1";
		this.listBlock.mode = 0;
		this.filterSet.includes= this.tableFilter.getIncludes();
		this.filterSet.excludes= this.tableFilter.getExcludes();
		this.itemFilter.tags = Arrays.asList(new String[]{"<tr", "\n<tr"});
		this.pageInfo.label= BookSource.AVHDVD.code;
		this.pageInfo.subLabel= BookSource.AVHDVD.code;
		this.pageInfo.value = "0x2CEA87AEC8FD03A550768865A8DFE3";
		this.pageInfo.type= String.valueOf( FeedType.LIST_CUSTOM.ordinal());
	}
	
	@Override
	public final String getProperty(String filtered){
		// Without the marker, text before the first <table is dropped; if there is no <table, the
		// fragment is used whole.
		if( filtered.indexOf("Ouvrage :") == -1 ){
			int pos2 = -1;
			if( (pos2 = filtered.indexOf("<table") ) != -1 )
				filtered = filtered.substring(pos2);
			return super.buildListResult(filtered);
		}
		int position = -1;
		String prefix = "";
		// The text before </h3> becomes a heading joined with #*. Example: "Ouvrage : X</h3><td>a"
		// gives the prefix "Ouvrage : X#*" and a result that starts with "#*Ouvrage : X#*".
		if( (position = filtered.indexOf("</h3>")) != -1){
			prefix += filtered.substring(0 , position).trim()+"#*";
		}
		int cellPos = -1;
		if( (cellPos = filtered.indexOf("<td")) != -1 )
			filtered = filtered.substring(cellPos);
		// Both fields are cleared on every call, before super.getProperty formats the cells.
		this.textFilter.output = null;
		this.linkFilter.title = null;
		return new StringBuilder().append("#*").append(prefix).append(super.getProperty(filtered)).toString();
	}
	
	@Override
	public final void checkArguments(String[] args){
		if( args.length > 0 ){
			// A first argument starting with http switches the address to the template %1 before
			// super.checkArguments runs.
			if( args[0].startsWith("http") )
				listBlock.setUrl("%1");
		}
		super.checkArguments(args);
	}
}
