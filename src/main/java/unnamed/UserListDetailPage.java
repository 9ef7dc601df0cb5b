/*
 * Serializable simple page whose constructor sets the inherited info label to the
 * PCUSERLISTLIST_DETAIL source code.
 */
package unnamed;

import java.io.Serializable;

public final class UserListDetailPage extends SimpleSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public UserListDetailPage()
   {
      super.info.label = PodcastSource.PCUSERLISTLIST_DETAIL.code;
   }
   
}
