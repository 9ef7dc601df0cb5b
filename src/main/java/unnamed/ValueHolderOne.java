/*
 * Serializable simple page whose constructor only assigns a fixed hexadecimal-style string as its
 * inherited info label.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolderOne extends SimpleSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public ValueHolderOne()
   {
      super.info.label = "0xF90E2E51";
   }
   
}
