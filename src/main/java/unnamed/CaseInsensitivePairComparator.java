/*
 * Sorts items by casting each to String and comparing alphabetically, ignoring letter case;
 * non-strings throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class CaseInsensitivePairComparator implements Comparator{

	public CaseInsensitivePairComparator(SortedYoutubeChannelSource source)
	{
	}

	@Override
	public final int compare(Object obj, Object obj1)
	{
		String s = (String)obj;
		String s1 = (String)obj1;
		return s.compareToIgnoreCase(s1);
	}

}
