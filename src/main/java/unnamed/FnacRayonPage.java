/*
 * Lists the products of one department, chosen by an index into RAYONS_FNAC.labels, where each
 * department takes two entries: its URL, then its title. checkArguments sets rayonIndex, the list
 * URL and the page title. getProperty then reads that state: it extracts links with the
 * product-link filters, turns pagination links into entries that carry the department index, and
 * adds the other links to the list. It ends with a count message, or with the link filter's HTML
 * when no link was found.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;

public final class FnacRayonPage extends BasePage2 implements Serializable {
   private static final long serialVersionUID = 1L;
   private UrlFilters productLinks = new UrlFilters(new String[]{"<a "}, new String[]{"</a>"}, new String[]{"NonApplicableNonApplicable", "PageIndex"}, null);
   private TagList pageFilter = new TagList(new String[]{"lu/Livres-audio#", "lu/Livres-audio?PageIndex=1#", "Lu/Livres-audio#", "Lu/Livres-audio?PageIndex=1#"});
   /**
    * Department index: labels[2 * rayonIndex] is its URL and labels[2 * rayonIndex + 1] its title.
    */
   private int rayonIndex = 0;

   @Override
   public final boolean isCaching() {
      return true;
   }

   public FnacRayonPage() {
      this.pageInfo.copyFrom(ShoppingSource.FNAC_RAYON);
      this.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
      this.itemFilter.tags = this.pageFilter.tags;
      this.categoryFilter.copyFrom(this.productLinks);
      super.setBackLink(ShoppingSource.FNAC_TREE.code, Category.COMMERCE.code + "/" + ShoppingSource.FNAC_TREE.code, ShoppingSource.FNAC_TREE.description);
   }

   @Override
   public final String getProperty(String html) {
      // The back link to the tree page is set again on every call, not only in the constructor.
      super.setBackLink(ShoppingSource.FNAC_TREE.code, Category.COMMERCE.code + "/" + ShoppingSource.FNAC_TREE.code, ShoppingSource.FNAC_TREE.description);
      HtmlPageParser parser = new HtmlPageParser(html, this.productLinks, this.listBlock.getUrl());
      parser.includeDelimiters = true;
      ArrayList links = parser.extractLinks();
      int linkCount = 0;
      String requestUrl = this.source.url;
      String text;
      // On a second results page a "Première page" entry is added whose target is "index!!url"
      // with PageIndex=2 changed to PageIndex=1.
      if (requestUrl.indexOf("?PageIndex=2") != -1) {
         text = requestUrl.replace("Index=2", "Index=1");
         this.addEntry("Première page", this.rayonIndex + "!!" + text, "", ShoppingSource.FNAC_RAYON.code);
      }

      for(int i = 0; i < links.size(); ++i) {
         Item item = (Item)links.get(i);
         String group = item.group;
         String url = item.url;
         String label = item.label.trim();
         // Labels that contain "?PageIndex=" are pagination links. They become entries and are not
         // counted, and they are skipped when the group contains "Texte ".
         if (url != null && label.indexOf("?PageIndex=") != -1) {
            System.out.println(group.indexOf("Texte ") + " " + group);
            if (group.indexOf("Texte ") == -1) {
               this.addEntry(group, this.rayonIndex + "!!" + label, "", ShoppingSource.FNAC_RAYON.code);
            }
         } else {
            this.addLink(group, label);
            ++linkCount;
         }
      }

      this.resultCount = linkCount;
      if (linkCount != 0) {
         // The plural suffix is empty for exactly one link and "s" otherwise, so 3 links fill the
         // message with 3 and "s".
         text = linkCount == 1 ? "" : "s";
         text = MessageFormat.format(this.countMessage(), linkCount, text);
         // The page title is put in front of the count only when the page is not shown as an
         // anchor.
         if (!this.isAnchorDisplay()) {
            text = this.pageInfo.getValue() + " - " + text;
         }

         text = this.renderState(text);
      } else {
         // With no links, the link filter's HTML is shown and the text filter is cleared and
         // disabled.
         text = this.linkFilter.html;
         this.textFilter.list = null;
         this.textFilter.enabled = false;
      }

      return text;
   }

   @Override
   public final void checkArguments(String[] args) {
      if (args != null && args.length != 0) {
         try {
            this.rayonIndex = Integer.valueOf(args[0]);
            // An index at or past half the label count would point past the last pair, so it falls
            // back to 0: with 10 labels (5 pairs), index 5 becomes 0.
            if (this.rayonIndex >= ShoppingSource.RAYONS_FNAC.labels.length / 2) {
               this.rayonIndex = 0;
            }
         } catch (NumberFormatException e) {
            this.rayonIndex = 0;
         }

         String url = ShoppingSource.RAYONS_FNAC.labels[this.rayonIndex << 1];
         this.listBlock.setUrl(url);
      }

      // The title is set even without arguments, using the current rayonIndex.
      this.pageInfo.value = ShoppingSource.RAYONS_FNAC.labels[(this.rayonIndex << 1) + 1] + " - " + ShoppingSource.FNAC_RAYON.description;
      // A second argument replaces the department URL chosen above.
      if (args != null && args.length == 2) {
         this.listBlock.setUrl(args[1]);
      }

      super.checkArguments(args);
   }

   @Override
   public final String getSourceCode() {
      return ShoppingSource.FNAC_TREE.code;
   }
}
