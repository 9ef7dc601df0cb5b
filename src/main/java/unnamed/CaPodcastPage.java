/*
 * Serializable page that, on construction, sets the inherited site's plugin to the PCCA podcast
 * source.
 */
package unnamed;

import java.io.Serializable;

public final class CaPodcastPage extends EnumSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public CaPodcastPage()
   {
      super.setPlugin(PodcastSource.PCCA);
   }
}
