/*
 * Serializable simple page whose constructor only assigns a fixed hexadecimal-style string as its
 * inherited info label.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolderTwo extends SimpleSite implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   
   public ValueHolderTwo()
   {
      super.info.label = "0x1B20416780";
   }
   
}
