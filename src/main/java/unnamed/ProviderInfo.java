/*
 * Describes a provider's request, parser, selector, config, result and filter objects, its item,
 * tag, section and label lists, and its text fields, plus a lookup of string properties by name.
 */
package unnamed;

import java.util.List;

public interface ProviderInfo {

    public ItemConfig getRequest();
    public UrlFilters getParser();
    public ContentExtractor getSelectors();

    public UrlSource getConfig();
    public ResultMessage getHeaders();
    public ResultBuilder getFilter();
    
    public List getItems();
    public List getTags();
    
    public String getTitle();
    
    public String getUrl();
    
    public String getDescription();

    
    
    public List getSections();
    
    public List getLabels();
    
    
    public String getProperty(String propName);
    
    
    
}
