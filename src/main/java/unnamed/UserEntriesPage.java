/*
 * Lists every user's saved podcasts. Each file in the user folder names a user tag, which is
 * passed to the connection's mergePodcastCookie, and the comma-separated label|link entries it
 * returns become numbered links under a separator link for that user. loadPage fetches nothing and
 * sets a fixed placeholder, so the content comes only from getProperty.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * podcasts are read from the localisateur/protect/user folder
 * 
 */
public final class UserEntriesPage extends BasePage2 implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public UserEntriesPage()
   {
      this.pageInfo.label = PodcastSource.PCUSERENTRIES.code;
      this.pageInfo.subLabel = PodcastSource.PCADD.code;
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
      this.resultHtml = "Podcast User Bank List";
   }
   
   
   @Override
   public final void checkArguments(String[] parameters)
   {
      super.checkArguments(parameters);
   }
   
   
   /**
    * With no connection, or with no entries across all files, the page shows the empty-list
    * message and disables the text filter.
    */
   @Override
   public final String getProperty(String html)
   {
      int itemCount = 0;
      UserCookies cookies = this.context.connection;
      if (cookies != null)
      {
         List<String> values = new ArrayList<String>(1);
         try
         {
            // With isUnix set to true, the folder comes from the file URI under /home; a malformed
            // URI is the only exception this catch handles.
            boolean isUnix = true;
            File dir = null;
            if (isUnix)
            {
               dir = new File(new URI("file:////home/localisateur/protect/user"));
            }
            else
            {
               dir = new File("c:/localisateur/protect/user");
            }
            // listFiles returns null if the folder is missing; that case is treated as an empty folder.
            File[] files = dir.listFiles();
            if (files == null)
            {
               files = new File[0];
            }
            int c = 0; // count
            for (int i = 0; i < files.length; i++)
            {
               // The tag is the file name without its last four characters, e.g. 192.168.0.1.txt
               // gives 192.168.0.1. A tag with four dot-separated parts is stored as the
               // connection's ip before mergePodcastCookie runs on that same connection.
               String tag = files[i].getName().substring(0, files[i].getName().length() - 4);
               // a file named after an IPv4 address
               if (tag.split("\\.").length == 4)
               {
                  this.context.connection.ip = tag;
               }
               String value = cookies.mergePodcastCookie(tag);
               if (!value.equals(""))
               {
                  values = Arrays.asList(value.split(","));
                  // Adds up every user's entries, so the empty message depends on all users.
                  itemCount += values.size();
                  this.addLink(++c + " " + tag, "*"); // list separator
                  for (int j = 0; j < values.size(); j++)
                  {
                     String[] linkTitle = values.get(j).split("\\|");
                     this.addLink(((j + 1) + " " + linkTitle[0]), linkTitle[1]);
                  }
               }
            }
         }
         catch (URISyntaxException e)
         {
            e.printStackTrace();
         }
      }
      if (itemCount == 0)
      {
         html = "La liste des podcasts est vide";
         this.textFilter.list = null;
         this.textFilter.enabled = false;
      }
      else
      {
         html = this.renderState("Mes podcasts");
      }
      return html;
   }
}
