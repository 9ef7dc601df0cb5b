/*
 * A caching list page for recipe links. The constructor sets the display labels and copies the
 * anchor filter into categoryFilter. checkArguments picks the page URL, either from a full http
 * address or from a numeric index. getProperty builds the list result, then adds the paging links
 * and a back link.
 */
package unnamed;

public final class CuisineazRecipeSource extends BasePage2 implements ProviderInfo {

  private static final long serialVersionUID = 1L;

  private UrlFilters parser = new UrlFilters(
      new String[] { "<a " },
      new String[] { "</a>" },
      new String[] { "/recettes/" },
      new String[] {"alt=" },
      null);

  public CuisineazRecipeSource() {
    pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
    pageInfo.label = HobbySource.CUISINEAZ_RAYONS.code;
    pageInfo.subLabel = HobbySource.CUISINEAZ_DETAIL.code;
    pageInfo.value = HobbySource.CUISINEAZ.title;
    categoryFilter.copyFrom(parser);
  }

  @Override
  public String getProperty(String html) {
    
    // In list mode the HTML is returned untouched.
    if (listMode) return html;
    
    html = buildListResult(html);

    // With no result the message is returned without paging links.
    if (textFilter.isEmpty()) return html;

    linkFilter.title = "";

    // No "page=" value gives 0, which is treated as page 1. Page 1 gets only a next link to
    // "?page=2". Page 3 gets next "?page=4" and prior "?page=2".
    int nextPage = extractIntParam("page=");

    String nextUrl = listBlock.getUrl();
    int pos;
    // The old query string is cut off, so page parameters do not pile up.
    if ((pos = nextUrl.indexOf("?")) != -1) nextUrl = nextUrl.substring(0, pos);
    if (nextPage == 0)
      nextPage++;
    
    if (nextPage == 1) {
      addNextPage(nextUrl + "?page=" + "2");
    } else {
      addNextPage(nextUrl + "?page=" + String.valueOf(nextPage + 1));
      addPriorPage(nextUrl + "?page=" + String.valueOf(nextPage - 1));
    }

    setBackLink(HobbySource.CUISINEAZ.code, HobbySource.CUISINEAZ.code + "/0", HobbySource.CUISINEAZ.title);

    return renderWithLabels(displayState.heading, pageState.backUrl, pageState.backText);
  }
  
  @Override
  public boolean isCaching() {
    return true;
  }

  @Override
  public void checkArguments(String[] args) {
    if (args.length > 0) {
      String arg = args[0];
      if (arg.startsWith("http")) {
        listBlock.setUrl(arg);
      } else {
        // A non-numeric argument throws NumberFormatException. The index is doubled, so "3" reads
        // entries[6].
        int idx = Integer.valueOf(arg);
        listBlock.setUrl(HobbySource.RAYONS_CUISINEAZ.entries[idx << 1]);
      }
    }

    super.checkArguments(args);

  }

  @Override
  public String getSourceCode() {
    return HobbySource.CUISINEAZ_TREE.code;
  }
  
}
