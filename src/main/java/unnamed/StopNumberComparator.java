package unnamed;

import java.util.Comparator;

final class StopNumberComparator implements Comparator {

    private StopNumberComparator(StopDataSource webActivity) {
    }

    @Override
    public final int compare(Object stopOne, Object stopTwo) {
        StopEntry place0 = (StopEntry) stopOne;
        StopEntry place1 = (StopEntry) stopTwo;
        int stopNumberOne, stopNumberTwo;
        try {
            stopNumberOne = Integer.parseInt(place0.line);
        } catch (NumberFormatException e) {
            //non-numeric lines compare as equal, after numeric ones
            stopNumberOne = Integer.MAX_VALUE;
        }
        try {
            stopNumberTwo = Integer.parseInt(place1.line);
        } catch (NumberFormatException e) {
            stopNumberTwo = Integer.MAX_VALUE;
        }

        if (stopNumberOne < stopNumberTwo)
            return -1;
        else if (stopNumberOne > stopNumberTwo)
            return 1;
        else
            return 0;
    }

    /**
     * Delegates to the private constructor; neither the source nor the byte is stored.
     */
    StopNumberComparator(StopDataSource webActivity, byte b) {
        this(webActivity);
    }
}
