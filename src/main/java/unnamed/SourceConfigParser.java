/*
 * Loads a configuration text by id from ConfigReader and, in parseConfig, copies its settings into
 * the url, extractor, filter, tag and link-rule objects passed in. Each line has the form
 * key->value, with most values split on ';'; link, filter and parser entries are trimmed and
 * encoded through UrlCodec before storage. Every call rebuilds its lists and replaces a target
 * field only when its key appears.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SourceConfigParser implements Serializable {
	private static final long serialVersionUID=1L;
	private String config="";
	private UrlCodec textCleaner=new UrlCodec();
	public SourceConfigParser(String configId){
		config=ConfigReader.getInstance().getConfigValue(configId);
	}
	/**
	 * Keys are compared case-insensitively with the text before the first "->"; that text is not
	 * trimmed on its right, so a line such as "url ->x" matches nothing.
	 */
	public final void parseConfig(ItemConfig info,UrlSource urlConfig,ContentExtractor parserConfig,FilterRules filterConfig,TagList formatConfig,UrlFilters linkConfig){
		// Keys sharing a list accumulate: url, radio and tv lines all add to urls, parserTop and
		// linkParserTop to includeParser, and parserBottom and linkParserBottom to excludeParser.
		List urls=new ArrayList(1);
		List includeParser=new ArrayList();
		List excludeParser=new ArrayList();
		List includeTop=new ArrayList();
		List excludeBottom=new ArrayList();
		List otherInclude=new ArrayList();
		List otherExclude=new ArrayList();
		List bottomExclude=new ArrayList();
		List filters=new ArrayList();
		List formatTop=new ArrayList();
		String page=info.getLabel();
		try{
			String specificId=info.getSubLabel();
			// filter, format and parser rules apply only without a specific sub label
			boolean global=specificId==null||specificId.equals(page)||specificId.equals("");
			// A label ending in "d" forces the global rules whatever the sub label is.
			if(page.endsWith("d")){
				page.substring(0,page.length()-1);
				global=true;
			}
			// A value holding a second "->" is cut there, since only fields[1] is read.
			String[]configLines=this.config.split("\n"),fields,fields2;
			String columnValue;
			String trimmedValue="";
			for(int i=0;i<configLines.length;i++){
				String value=configLines[i];
				fields=value.trim().split("->");
				String configItem=fields[0];
				if(configItem.equalsIgnoreCase("encoding")){
					String encoding=fields[1].trim();
					urlConfig.encoding=encoding;
				}else if(configItem.equalsIgnoreCase("proxy")){
					urlConfig.proxy=true;
				}else if(configItem.equalsIgnoreCase("url")){
					String trimmedUrl=fields[1].trim();
					String[]urlValues=trimmedUrl.split(";");
					for(int x=0;x<urlValues.length;x++){
						columnValue=urlValues[x];
						urls.add(columnValue);
					}
					urlConfig.urls=urls;
				}else if(configItem.equalsIgnoreCase("radio")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					// Two parts "x;y" add "y|" then "x"; four parts "a;b;c;d" add "c|d" then "b";
					// any other count adds nothing.
					if(fields2.length==2){
						urls.add(fields2[1]+"|");
						urls.add(fields2[0]);
					}else if(fields2.length==4){
						urls.add(fields2[2]+"|"+fields2[3]);
						urls.add(fields2[1]);
					}
					urlConfig.urls=urls;
				}else if(configItem.equalsIgnoreCase("tv")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					// Needs at least three parts, since index 2 is read. Fewer parts add nothing.
					if(fields2.length>=3){
						// Example: "a;b;c" adds "c" then "b"; the first part is unused.
						urls.add(fields2[2]);
						urls.add(fields2[1]);
					}
					urlConfig.urls=urls;
				}else if(configItem.equalsIgnoreCase("linkTop")){
					// Unlike the other keys, the linkTop value is not trimmed before splitting,
					// though parseLink still trims each entry.
					String trimmedValue2=fields[1];
					fields2=trimmedValue2.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						includeTop.add(this.parseLink(columnValue));
					}
					linkConfig.includes=includeTop;
				}else if(configItem.equalsIgnoreCase("linkBottom")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						excludeBottom.add(this.parseLink(columnValue));
					}
					linkConfig.excludes=excludeBottom;
				}else if(configItem.equalsIgnoreCase("linkInclude")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						otherInclude.add(this.parseLink(columnValue));
					}
					linkConfig.paths=otherInclude;
				}else if(configItem.equalsIgnoreCase("linkExclude")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						otherExclude.add(this.parseLink(columnValue));
					}
					linkConfig.otherExcludes=otherExclude;
				}else if(configItem.equalsIgnoreCase("linkVideo")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						bottomExclude.add(this.parseLink(columnValue));
					}
					linkConfig.otherIncludes=bottomExclude;
				}else if(global&&configItem.equalsIgnoreCase("filter")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						filters.add(this.parseLink(columnValue));
					}
					// This replaces the whole list, so defaults seeded by the FilterRules array
					// constructor are dropped.
					filterConfig.filters=filters;
				}else if(global&&configItem.equalsIgnoreCase("format")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						String tag=fields2[x];
						formatTop.add(tag);
					}
					formatConfig.tags=formatTop;
				}else if(global&&configItem.equalsIgnoreCase("parserTop")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						includeParser.add(this.parseLink(columnValue));
					}
					parserConfig.includes=includeParser;
				}else if(global&&configItem.equalsIgnoreCase("parserBottom")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						excludeParser.add(this.parseLink(columnValue));
					}
					parserConfig.excludes=excludeParser;
				}else if(configItem.equalsIgnoreCase("linkParserTop")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						includeParser.add(this.parseLink(columnValue));
					}
					parserConfig.includes=includeParser;
				}else if(configItem.equalsIgnoreCase("linkParserBottom")){
					trimmedValue=fields[1].trim();
					fields2=trimmedValue.split(";");
					for(int x=0;x<fields2.length;x++){
						columnValue=fields2[x];
						excludeParser.add(this.parseLink(columnValue));
					}
					parserConfig.excludes=excludeParser;
				}
				// Runs after every line, so the main url is set whenever exactly one url has been
				// collected so far; setUrl may also clear a lone "%1" parameter.
				if(urls.size()==1){
					urlConfig.setUrl((String)urls.get(0));
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Trims then encodes; FilterRules.applyFilters decodes stored filters again when they are
	 * read.
	 */
	private String parseLink(String link){
		return this.textCleaner.encodeText(link.trim());
	}
}
