/*
 * Serializable simple page whose constructor sets the inherited info label to the PCDOWNLOAD
 * source code.
 */
package unnamed;

import java.io.Serializable;

public final class DownloadPage2 extends SimpleSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public DownloadPage2()
   {
      super.info.label = PodcastSource.PCDOWNLOAD.code;
   }
   
}
