/*
 * Page for one user podcast list. The constructor copies the PCUSERLISTLIST item, sets the %1
 * placeholder as the listing URL, turns on list mode and links back to PCUSERLIST/0;
 * checkArguments then replaces the placeholder with the list name.
 */
package unnamed;

public final class PodcastListPage extends EnumSite
{
   private static final long serialVersionUID = 1L;
   private String namePattern = "%1";

   
   public PodcastListPage()
   {
      this.info.copyFrom(PodcastSource.PCUSERLISTLIST);
      super.listing.setUrl(this.namePattern);
      super.listMode = true;
      super.enabled = true;
      super.pageState.setFromItem(this.info);
      super.setBackLink(PodcastSource.PCUSERLIST.code, PodcastSource.PCUSERLIST.code
         + "/" + 0, PodcastSource.PCUSERLIST.title);
   }
   
   
   @Override
   public final boolean isCaching()
   {
      return true;
   }
   

   /**
    * An argument with exactly one '+' uses the part before it, so jazz+2 gives jazz; a+b+c, or an
    * argument with no '+', is used whole. The unsplit argument is kept in url.
    */
   @Override
   public final void checkArguments(String[] parameters)
   {
      if (parameters.length > 0)
      {
         String name = parameters[0];
         String[] items = parameters[0].split("\\+");
         if(items.length == 2)
         {
            name = items[0];
         }
         super.listing.setUrl(name);
         super.url = parameters[0]; // store
      }
      super.checkArguments(parameters);
   }
}
