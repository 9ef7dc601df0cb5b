/*
 * Orders Country objects by name using String.compareTo, which is case-sensitive and compares
 * UTF-16 code units rather than locale order; the constructor's argument is not used.
 */
package unnamed;

import java.util.Comparator;

public final class CountryNameComparator implements Comparator {

    public CountryNameComparator(CountryList list) {}

    @Override
    public final int compare(Object obj1, Object obj2) {
        Country first = (Country)obj1;
        Country second = (Country)obj2;
        return first.name.compareTo(second.name);
    }

}
