/*
 * Serializable page that, on construction, sets the inherited site's plugin to the PCAR podcast
 * source.
 */
package unnamed;

import java.io.Serializable;

public final class ArPodcastPage extends EnumSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public ArPodcastPage()
   {
      super.setPlugin(PodcastSource.PCAR);
   }
}
