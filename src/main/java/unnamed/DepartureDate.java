/*
 * Turns a four-character day-and-month string into two-digit day and month fields plus a year, all
 * relative to today. A day or month that is not a number, is zero, or is too large falls back to
 * today's value. A month earlier than the current month moves the year forward by one.
 */
package unnamed;

import lombok.SneakyThrows;
import org.joda.time.DateTime;

public final class DepartureDate {
    
    public String year = "";
    public String month = "";
    public String day = "";
    
    @SneakyThrows
    public DepartureDate(String date) {
        // Any other length throws ExpectedValuesException; @SneakyThrows lets it escape without a
        // throws clause.
        if (date.length() != 4)
            throw new ExpectedValuesException("Format : jjmm");
        DateTime mydt = new DateTime();
        int cm = mydt.getMonthOfYear();
        int cd = mydt.getDayOfMonth();
        year = mydt.getYear() + "";
        day = date.substring(0, 2);
        int iid;
        int im;
        try {
            iid = Integer.parseInt(day);
            if (iid == 0) {
                iid = cd;
            } else if (iid > 31) {
                iid = cd;
            }
        } catch (NumberFormatException nfe) {
            iid = cd;
        }
        // Pad to two digits: 7 becomes "07", while 15 becomes "015" and then drops its leading
        // character to give "15".
        day = "0" + iid + "";
        if (day.length() > 2) {
            day = day.substring(1);
        }
        month = date.substring(2);
        try {
            im = Integer.parseInt(month);
            if (im == 0) {
                im = cm;
            } else if (im > 12) {
                im = cm;
            }
        } catch (NumberFormatException nfe) {
            im = cm;
        }
        month = ("0" + im) + "";
        if (month.length() > 2) {
            month = month.substring(1);
        }
        // Example: in October, input "1503" gives month 3, which is less than 10, so the year
        // becomes next year.
        if (cm > im) {
            DateTime mydt2 = mydt.plusYears(1);
            year = mydt2.getYear() + "";
        }
    }
    
}
