/*
 * Holds one market-day record: a code, seven 0/1 flags, and a start and end date. The first
 * constructor parses a comma-separated line after stripping double quotes, and the second sets
 * only the code.
 */
package unnamed;

import org.joda.time.DateTime;

public final class MarketDayInfo {
   String code;
   boolean open;
   boolean morningOpen;
   boolean afternoonOpen;
   boolean saturdayOpen;
   boolean sundayOpen;
   boolean holidayFlag;
   boolean specialFlag;
   DateTime startDate;
   DateTime endDate;

   public MarketDayInfo(String line) {
      line = line.replace("\"", "");
      String[] fields;
      // A line that does not split into exactly 10 fields leaves every field at its default, null
      // or false.
      if ((fields = line.split(",")).length == 10) {
         this.code = fields[0];
         // A flag is true only when its field is exactly "1".
         this.open = fields[1].equals("1");
         this.morningOpen = fields[2].equals("1");
         this.afternoonOpen = fields[3].equals("1");
         this.saturdayOpen = fields[4].equals("1");
         this.sundayOpen = fields[5].equals("1");
         this.holidayFlag = fields[6].equals("1");
         this.specialFlag = fields[7].equals("1");
         // Dates arrive as yyyyMMdd and are rebuilt as yyyy-MM-dd before Joda-Time's DateTime
         // parses them.
         this.startDate = new DateTime(fields[8].substring(0, 4) + "-" + fields[8].substring(4, 6) + "-" + fields[8].substring(6));
         this.endDate = new DateTime(fields[9].substring(0, 4) + "-" + fields[9].substring(4, 6) + "-" + fields[9].substring(6));
      }
   }

   /**
    * The second argument is never read, and every field other than the code keeps its default.
    */
   public MarketDayInfo(String code, String unused) {
      this.code = code;
   }
}
