/*
 * Serializable page that, on construction, sets the inherited site's plugin to the PCCAP podcast
 * source.
 */
package unnamed;

import java.io.Serializable;

public final class CapPodcastPage extends EnumSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public CapPodcastPage()
   {
      super.setPlugin(PodcastSource.PCCAP);
   }
}
