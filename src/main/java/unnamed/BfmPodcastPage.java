/*
 * Serializable page that, on construction, sets the inherited site's plugin to the PCBFM podcast
 * source.
 */
package unnamed;

import java.io.Serializable;

public final class BfmPodcastPage extends EnumSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public BfmPodcastPage()
   {
      super.setPlugin(PodcastSource.PCBFM);
   }
}
