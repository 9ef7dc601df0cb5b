/*
 * Shows the current user's podcast list from the user.podcast cookie. loadPage fetches nothing and
 * sets a placeholder, and getProperty turns valid label|link entries into sorted links under a
 * count title, or shows an empty-list message.
 */
package unnamed;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserListPage extends BasePage2 implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public UserListPage()
   {
      this.pageInfo.label = PodcastSource.PCUSERLIST.code;
      this.pageInfo.subLabel = PodcastSource.PCUSERLISTLIST.code;
      super.listBlock.mode = 0;
      super.pageInfo.type = String.valueOf(FeedType.LIST_CUSTOM.ordinal());
   }
   
   
   @Override
   public final boolean isCaching()
   {
      return true;
   }
   
   
   @Override
   public final void loadPage()
   {
      this.saveStats();
      this.resultHtml = "***** no xml is needed *****";
   }
   
   
   @Override
   public String getProperty(String html)
   {
      int count = 0;
      UserCookies cookies = this.context.connection;
      List<String> values = new ArrayList<String>(1);
      List<String> cookieValues;
      if (cookies != null)
      {
         /*
          * user.podcast cookie entries are '|' separated, label first and link second
          */
         cookieValues = cookies.getCookieValues("user.podcast");
         if (cookieValues != null)
         {
            for (int i = 0; i < cookieValues.size(); i++)
            {
               // entries whose link contains '+' are left out
               if (cookieValues.get(i).indexOf("|") != -1)
               {
                  String[] linkTitle = cookieValues.get(i).split("\\|"); // explode
                  int spa = linkTitle[1].indexOf("+");
                  if (spa == -1)
                  {
                     String prefix = "";
                     prefix = initialLetterPrefix(linkTitle[0]);
                     values.add(prefix + linkTitle[0] + "||" + linkTitle[1]);
                  }
               }
            }
         }
      }
      count = values.size();
      Collections.sort(values);
      for (int i = 0; i < values.size(); i++)
      {
         String[] linkTitle = values.get(i).split("\\|\\|"); // explode
         this.addLink(linkTitle[0], linkTitle[1]);
      }
      // count equals the number of links added; the title reads "1 Podcast" or "N Podcasts", and
      // an empty list disables the text filter.
      if (count == 0)
      {
         html = "La liste des podcasts est vide";
         this.textFilter.list = null;
         this.textFilter.enabled = false;
      }
      else
      {
         String multiplier = "s";
         if (count == 1)
         {
            multiplier = "";
         }
         html = this.renderState(MessageFormat.format("{0} Podcast{1}", new Object[]
         {
            Integer.valueOf(count),
            multiplier
         }));
      }
      return html;
   }
}
