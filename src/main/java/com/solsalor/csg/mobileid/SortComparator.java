package com.solsalor.csg.mobileid;

import java.util.Comparator;

/**
 * A raw Comparator: anything other than a WebAction throws ClassCastException. Nulls sort before
 * all items.
 */
public class SortComparator implements Comparator {
    public int compareItems(WebAction first, WebAction second) {
        // If they are the same object, they are the same.
        if (first == second)
            return 0;

        // Put the null element first.
        if (first == null)
            return -1;
        if (second == null)
            return 1;

        // Compare two sort orders.
        return first.compareBySortOrder(second);
    }

    @Override
    public int compare(Object one, Object other) {
        // Both arguments must be WebAction or null.
        return compareItems((WebAction)one, (WebAction)other);
    }
}
