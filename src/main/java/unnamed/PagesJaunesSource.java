/*
 * Searches a directory service by what and where. The constructor sets labels, the URL template
 * and link filters. A SourceConfigParser keyed by the label may then override them. checkArguments
 * normalizes the two search terms and adds a page number to the URL. getProperty extracts links,
 * adds the result counter and paging links, and renders the search heading.
 */
package unnamed;

import java.util.ArrayList;

public final class PagesJaunesSource extends BasePage2 {
  
  private static final long serialVersionUID = 1L;

  private String sourceName = ParticulierSource.PAGESJAUNES.title;
  private String urlTemplate = "https://www.pagesjaunes.fr/annuaire/chercherlespros?quoiqui=%1&ou=%2&proximite=0";
  private String[] placeholders = { "%1", "%2" };
  private UrlFilters parser = new UrlFilters(new String[] { "class=\"denomination-links", 
      "<div class=\"adresse-container", 
      "class=\"num"
      }, 
      new String[] { "</a>",
                      "</strong>"
      }
  );
  
  public PagesJaunesSource() {

    pageInfo.label = ParticulierSource.PAGESJAUNES.code;
    pageInfo.subLabel = ParticulierSource.PAGESJAUNES_DETAIL.code;
    pageInfo.value = sourceName;
    pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal()); // type lien + label
    listBlock.setUrl(urlTemplate);
    listBlock.setParams(placeholders);
    listBlock.mode = 0;
    listBlock.sourceId = "4";
    categoryFilter.excludes = parser.getExcludes();
    categoryFilter.includes = parser.getIncludes();
    categoryFilter.files = parser.getFiles();
    categoryFilter.otherExcludes = parser.getOtherExcludes();

    try {
      // Config errors are printed and the defaults set above are kept.
      SourceConfigParser cfgParser = new SourceConfigParser(pageInfo.getLabel());
      cfgParser.parseConfig(pageInfo, listBlock, filterSet, blockFilter, itemFilter, categoryFilter);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public String getProperty(String html) {

    String selector = "<span id=\"SEL-compteur";

    HtmlPageParser htmlParser = new HtmlPageParser(html, categoryFilter, urlTemplate);
    htmlParser.allowWildcard = true;
    ArrayList<Item> list = htmlParser.extractLinks();
    Item item;

    int idx, pos;

    if ((idx = html.indexOf(selector)) != -1) {
      if ((pos = html.indexOf("</span>", idx)) != -1) {
        // The counter text runs from the span start up to its closing tag.
        addLink(html.substring(idx, pos) + "#*", "*");

        if (!isHtmlDisplay()) {
          addLink("Faites Entrer sur un nom pour avoir la fiche du professionnel", "*");
        }
      }
    }

    String logo;
    String label;

    for (int i = 0; i < list.size(); i++) {
      item = list.get(i);
      logo = item.logo;
      label = item.label;

      // The hint is added only to items whose label is not "*", and only when anchor display is
      // on.
      if (!label.equals("*") && isAnchorDisplay())
        logo += ", Entrer pour afficher le numéro";

      addLinkWithTarget(logo, label, item.getVerifiedMarker());
    }

    // Paging links repeat both terms joined by "!!", the separator that CommandLineArgs splits on,
    // so the page becomes a third value. With "plombier", "paris" on page 2, next is
    // "plombier!!paris!!3" and prior is "plombier!!paris!!1".
    String nextUrl = this.arguments[0] + "!!" + this.arguments[1] + "!!";

    int nextPage = extractIntParam("page=");

    if (nextPage == 0)
      nextPage++;

    if (nextPage == 1) {
      addNextPage(nextUrl + (nextPage + 1));
    } else {
      addNextPage(nextUrl + (nextPage + 1));
      addPriorPage(nextUrl + (nextPage - 1));
    }

    // With no links, the linkFilter HTML is returned and text filtering is turned off.
    if (list.size() == 0) {
      html = linkFilter.html;
      textFilter.list = null;
      textFilter.enabled = false;
    } else {
      html = renderState("Votre recherche PagesJaunes : " + this.arguments[0] + ", " + this.arguments[1]);
    }

    return html;
  }

  @Override
  public boolean isPaging() {
    return true;
  }

  @Override
  public boolean isCaching() {
    return false;
  }

  @Override
  public void checkArguments(String[] args) {
    String pagination = null;
    if (args.length >= 2) { 
      
      // Undoes the encoding from CommandLineArgs: spaces ("+") and apostrophes ("%27") both become
      // "-". For example, "l%27hay+les+roses" becomes "l-hay-les-roses".
      args[0] = args[0].replace("+", "-").replace("%27", "-");
      args[1] = args[1].replace("+", "-").replace("%27", "-");      
      
      pagination = "+-p+";
      int idx = args[1].indexOf(pagination);
      
      if (idx == -1) {
        pagination = "--p-";
        idx = args[1].indexOf(pagination);
      } 
      
      if (idx != -1) {
        // The number after the marker is shifted by one. "paris--p-2" requests "&page=3", and a
        // non-numeric suffix throws NumberFormatException.
        int page = Integer.valueOf(args[1].substring(idx + pagination.length()));
        urlTemplate = urlTemplate + "&page=" + (page + 1);
        // Cuts the suffix from the location argument.
        args[1] = args[1].substring(0, idx);
        listBlock.setUrl(urlTemplate);
      } else {      
        if (args.length == 3) {
          // A third argument, such as one from a paging link, is used as the page number
          // unchanged.
          int page = Integer.valueOf(args[2]);
          urlTemplate = urlTemplate + "&page=" + page;
          listBlock.setUrl(urlTemplate);
        }
      }      
    } else {      
      listBlock.mode = 2;
    }
    
    // The superclass sees the arguments after normalization and after the page suffix is cut off.
    super.checkArguments(args);
    
  }

}
