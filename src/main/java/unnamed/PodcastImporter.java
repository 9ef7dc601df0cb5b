/*
 * Builds a podcast list page from one of several sources and saves it to a text file and a config
 * file named after the first request argument. checkArguments picks the source URL from a list of
 * pairs, and getProperty then dispatches on that URL. OPML outlines are scanned for title/xmlUrl
 * pairs, an rmc URL triggers probing of numbered channel feeds, a blog-histoire URL has its mp3
 * links extracted, and any other page has its feed URLs found and each feed loaded. Each path adds
 * links to the page and, when something was found, renders a count title and writes both files;
 * otherwise it falls back to the link filter's HTML with the text filter disabled.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class PodcastImporter extends BasePage2 implements ProviderInfo
{
   private static final long serialVersionUID = 1L;
   /**
    * File patterns in which %1 is replaced by the first argument; writePodcastFile also uses each
    * pattern with %1 removed to find the folder that a write must stay in.
    */
   private String txtPathPattern = "c:/\\localisateur\\protect\\podcast\\%1.txt";
   private String cfgPathPattern = "c:/\\localisateur\\protect\\podcast\\%1.cfg";
   
   /**
    * Sets the page labels, type and value, selects source id 9 in mode 0, then hands pageInfo,
    * listBlock and categoryFilter to SourceConfigParser for the PCBANK code; a parse failure is
    * only printed, and the page keeps the values set here.
    */
   public PodcastImporter()
   {
      super.pageInfo.label = PodcastSource.PCBANKTOFILE.code;
      super.pageInfo.subLabel = PodcastSource.PCADD.code;
      super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
      super.pageInfo.value = PodcastSource.PCBANK.title;
      this.listBlock.sourceId = "9";
      this.listBlock.mode = 0;
      try
      {
         SourceConfigParser parser = new SourceConfigParser(PodcastSource.PCBANK.code);
         parser.parseConfig(super.pageInfo, this.listBlock, null, null, null, this.categoryFilter);
      } 
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }
   
   
   /**
    * The URL list is read as pairs, with URLs taken from even positions, so argument id selects
    * entry 2*id: with 6 entries, id 2 picks index 4, and id 3 or above leaves the URL unchanged. A
    * non-numeric argument is ignored through the empty catch, and the superclass receives the
    * original parameters in every case.
    */
   @Override
   public final void checkArguments(String[] parameters)
   {
      if (parameters.length > 0)
      {
         try
         {
            int id = Integer.valueOf(parameters[0]);
            List<String> items = this.listBlock.getUrls();
            if (id < (items.size() / 2))
            {
               this.listBlock.setUrl(items.get(id << 1));
            }
         }
         catch (Exception e)
         {
         }
      }
      super.checkArguments(parameters);
   }
   
   
   public final boolean isDynamic()
   {
      return false;
   }
   
   
   @Override
   public final boolean isCaching()
   {
      return false;
   }
   
   
   /**
    * Chooses a parser from the URL selected in checkArguments and returns the HTML that replaces
    * the given html.
    */
   @Override
   public final String getProperty(String html)
   {
      String url = this.listBlock.getUrl();
      if (url.endsWith(".opml"))
      {
         /*
          * OPML outlines carry the feed name in title='...' and the feed address in xmlUrl='...'
          */
         HtmlPageParser parser = new HtmlPageParser(html, this.categoryFilter, this.listBlock.getUrl());
         List<String> items = new ArrayList<String>(1);
         int startPos = parser.html.indexOf("title='");
         int endPos = parser.html.indexOf("'", startPos + 10);
         while ((startPos != -1) && (endPos != -1))
         {
            // The offsets 7 and 8 are the lengths of title=' and xmlUrl=', so each substring drops
            // the attribute prefix.
            String label = parser.html.substring(startPos + 7, endPos);
            startPos = parser.html.indexOf("xmlUrl='", endPos);
            endPos = parser.html.indexOf("'", startPos + 10);
            if ((startPos != -1) && (endPos != -1))
            {
               items.add(parser.html.substring(startPos + 8, endPos));
               items.add(label);
               startPos = parser.html.indexOf("title='", endPos);
               endPos = parser.html.indexOf("'", startPos + 10);
            }
         }
         int count = 0;
         StringBuffer text = new StringBuffer();
         StringBuffer config = new StringBuffer();
         for (int i = 0; i < items.size(); i += 2)
         {
            String link = items.get(i);
            String label = items.get(i + 1);
            this.addLink(label, link);
            ++count;
            text.append(label + "\n" + link + "</a>\n");
            config.append(label + "\nurl-> " + link + ";" + label + "\n");
         }
         // The title reads "1 podcast" or "N podcasts", and both files are written only when at
         // least one outline was found.
         if (count != 0)
         {
            String title = count + " podcast";
            if (count > 1)
            {
               title += "s";
            }
            html = this.renderState(title);
            this.writePodcastFile(this.txtPathPattern, text);
            this.writePodcastFile(this.cfgPathPattern, config);
         }
         else
         {
            // With nothing found, the link filter's HTML is returned, and the text filter is
            // emptied and switched off so it does not act on that output.
            html = this.linkFilter.html;
            this.textFilter.list = null;
            this.textFilter.enabled = false;
         }
      }
      else if (url.indexOf("rmc") != -1)
      {
         // A URL containing rmc ignores the given html and probes channel feeds instead.
         html = this.buildContent();
      }
      else if (url.indexOf("blog-histoire") != -1)
      {
         html = this.parseResponse(html);
      }
      else
      {
         // For any other page, the feed URLs found in it are each loaded and vetted by
         // buildRmcListing.
         HtmlPageParser parser = new HtmlPageParser(html, this.categoryFilter, this.listBlock.getUrl());
         ArrayList<String> urls = parser.findFeedUrls();
         html = this.buildRmcListing(urls);
      }
      return html;
   }
   
   
   /**
    * Extracts links from the blog-histoire page using filters built for anchor tags and .mp3
    * files. Each link is turned into a blog-histoire URL with a cleaned label, and the same text
    * and config files are written as on the other paths.
    */
   private String parseResponse(String html)
   {
      String entries = "";
      UrlFilters urlFilters = new UrlFilters(
         new String[] { "<a " }, new String[] { "</a>" }, new String[] { ".mp3" }, null);
      // The filters are copied into categoryFilter before the parser is built, because the parser
      // is given that filter object.
      this.categoryFilter.includes = urlFilters.getIncludes();
      this.categoryFilter.excludes = urlFilters.getExcludes();
      this.categoryFilter.paths = urlFilters.getFiles();
      HtmlPageParser parser = new HtmlPageParser(html, this.categoryFilter, this.getTitle());
      // The result cap, mode flag and wildcard flag all come from the current page state: its
      // index, the category filter's enabled flag, and paging.
      parser.maxResults = this.getPageIndex();
      parser.deezerMode = this.categoryFilter.enabled;
      parser.allowWildcard = this.isPaging();
      ArrayList<Item> itemList = parser.extractLinks();
      int entriesCount = 0;
      StringBuffer text = new StringBuffer();
      StringBuffer config = new StringBuffer();
      for (int i = 0; i < itemList.size(); i++)
      {
         Item item = itemList.get(i);
         String label = decodeEntities(item.label);
         label = label.replace("_", " ");
         label = label.replace(".mp3", "");
         // strip a leading "dd.mm.yyyy-" date
         if (label.length() > 11)
         {
            // Example: 12.03.2015-Rome_antique.mp3 becomes 12.03.2015-Rome antique after the
            // replacements above, then Rome antique here. Labels of 11 characters or fewer are
            // kept whole.
            if ((label.charAt(2) == '.') && (label.charAt(5) == '.') && (label.charAt(10) == '-'))
            {
               label = label.substring(11);
            }
         }
         // The link is built from the raw item label, not the cleaned one, so underscores and the
         // .mp3 suffix stay in the URL.
         String link = "http://blog-histoire.fr/2000ans/" + item.label.trim();
         this.addLinkWithTarget(label, link, item.getVerifiedMarker());
         text.append("<a href=\"" + link + "\">" + label + "</a>\n");
         config.append(label + "\nurl-> " + link + ";" + entries + "\n");
         if (!link.equals("*"))
         {
            entriesCount++;
         }
      }
      if (entriesCount != 0)
      {
         String multiplier = "s";
         if (entriesCount == 1)
         {
            multiplier = "";
         }
         // countMessage supplies the pattern; argument 0 is the count, and argument 1 is "s", or
         // empty for a single entry.
         String receivedText = MessageFormat.format(this.countMessage(), new Object[] {
            Integer.valueOf(entriesCount), multiplier });
         // In menu display, pageInfo's value is put in front of the count text.
         if (this.isMenuDisplay())
         {
            receivedText = this.pageInfo.getValue() + " - " + receivedText;
         }
         html = this.renderState(receivedText);
         this.writePodcastFile(this.txtPathPattern, text);
         this.writePodcastFile(this.cfgPathPattern, config);
      }
      else
      {
         html = this.linkFilter.html;
         this.textFilter.list = null;
         this.textFilter.enabled = false;
      }
      return html;
   }
   
   
   /**
    * Writes content to the pattern with %1 replaced by the first argument, so this.arguments must
    * hold at least one value; for example, argument 3 gives ...\podcast\3.txt. The write happens
    * only if the canonical target's parent equals the canonical folder of the pattern with %1
    * removed. An argument such as ../x resolves to another folder and writes nothing. I/O failures
    * are printed and not rethrown.
    */
   private void writePodcastFile(String pattern, StringBuffer content)
   {
      String path = pattern.replace("%1", this.arguments[0]);
      try
      {
         File target = new File(path).getCanonicalFile();
         File folder = new File(pattern.replace("%1", "")).getCanonicalFile().getParentFile();
         if ((folder != null) && folder.equals(target.getParentFile()))
         {
            writeFile(path, content);
         }
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
   }
   
   
   /**
    * Sends a GET to each of the 1000 addresses for channel0 through channel999, one at a time with
    * a new client each time. Errors are printed and probing moves on to the next number; the
    * collected URLs then go through buildRmcListing.
    */
   private String buildContent()
   {
      /*
       * test if url with a http-get request has a 200 response
       */
      ArrayList<String> urls = new ArrayList<String>(1);
      for (int k = 0; k < 1000; k++)
      {
         String url = "http://podcast.rmc.fr/channel" + k + "/RMCInfochannel" + k + ".xml";
         try
         {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet getRequest = new HttpGet(url);
            HttpResponse response = httpClient.execute(getRequest);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 200)
            {
               urls.add(url);
            }
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      return this.buildRmcListing(urls);
   }
   
   
   /**
    * Loads each candidate feed and lists the ones worth keeping. gc concatenates the URLs already
    * handled, so any URL contained in an earlier one, an exact duplicate included, is skipped, as
    * are URLs of 10 characters or fewer.
    */
   private String buildRmcListing(ArrayList<String> urls)
   {
      String html = "";
      int count = 0;
      StringBuffer text = new StringBuffer();
      StringBuffer config = new StringBuffer();
      int j = urls.size();
      String gc = "";
      for (int k = 0; k < j; k++)
      {
         String url = urls.get(k);
         if ((!gc.contains(url)) && (url.length() > 10))
         {
            gc += url;
            // The URL is set on listBlock before super.loadPage, and resultHtml is read afterward
            // as the feed XML; listBlock is left on the last URL tried.
            this.listBlock.setUrl(url);
            try
            {
               super.loadPage();
               String xml = this.resultHtml;
               FeedParser feedParser = new FeedParser(xml, this.displayMode);
               String title = feedParser.getTitle();
               title = applyReplacements(title, Arrays.asList(new String[] { "<", ">" }));
               // A feed is listed only if it has at least 3 enclosures and a non-empty title. Its
               // link is numbered in order, e.g. "2 Title" for the second kept feed. Any failure
               // while loading or parsing skips just that feed.
               if (feedParser.countEnclosures() >= 3)
               {
                  if (title.equals(""))
                  {
                     ; // skip
                  }
                  else
                  {
                     count++;
                     this.addLink(count + " " + title, url);
                     text.append(title + "\n" + url + "</a>\n");
                     config.append(title + "\nurl-> " + url + ";" + title + "\n");
                  }
               }
            }
            catch (Exception e)
            {
            }
         }
      }
      // The count title and file writes work as on the OPML path.
      if (count != 0)
      {
         String title = count + " podcast";
         if (count > 1)
         {
            title += "s";
         }
         html = this.renderState(title);
         this.writePodcastFile(this.txtPathPattern, text);
         this.writePodcastFile(this.cfgPathPattern, config);
      }
      else
      {
         html = this.linkFilter.html;
         this.textFilter.list = null;
         this.textFilter.enabled = false;
      }
      return html;
   }
}
