package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Return a list of videos from specified Youtube user channel, sorted case-insensitively.
 */
public final class SortedYoutubeChannelSource extends MediaPage implements Serializable{

    private static final long serialVersionUID = 1L;

    public SortedYoutubeChannelSource(){
        int i = 0;

        load(NewsSource.YOUTUBE_CHANNEL);
        // pairs are joined as "second||first" so that sorting uses the second element
        List array = new ArrayList(1);
        // The urls list is read as consecutive pairs. Stopping at size - 1 drops an unpaired last
        // element, e.g. five entries give two pairs.
        for(i = 0; i < urlHolder.getUrls().size() - 1; i += 2)
        {
            StringBuilder uTemp = new StringBuilder(String.valueOf((String)urlHolder.getUrls().get(i+1)));
            String tempString = "||" +(String)urlHolder.getUrls().get(i);
            uTemp.append(tempString);
            array.add(uTemp.toString());
        }
        // Sorting runs on the joined strings, so ties on the second element fall back to the
        // first.
        Collections.sort(array, new CaseInsensitivePairComparator(this));
        ArrayList array2 = new ArrayList(1);

        for(int i1 = 0; i1 < array.size(); i1++){
            String as[] = ((String)array.get(i1)).split("\\|\\|");
            // Each pair is restored in its original order, first element then second.
            array2.add(as[1]);
            array2.add(as[0]);
        }

        urlHolder.getUrls().clear();
        // The sorted list replaces the loaded one, so callers see pairs in sorted order.
        urlHolder.urls = array2;
    }
}
