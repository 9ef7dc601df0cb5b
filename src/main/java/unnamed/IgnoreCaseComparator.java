/*
 * Orders String elements alphabetically, ignoring case, through compareToIgnoreCase, which
 * NvdaAddonSearch uses to sort its link list.
 */
package unnamed;

import java.util.Comparator;

public final class IgnoreCaseComparator implements Comparator
{
    public IgnoreCaseComparator(final NvdaAddonSearch search) {}

    @Override
    public final int compare(final Object o1, final Object o2) {
        final String s1 = (String)o1;
        final String s2 = (String)o2;
        return s1.compareToIgnoreCase(s2);
    }
}
