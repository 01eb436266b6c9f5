package com.solsalor.csg.mobileid;

import java.util.Comparator;

/**
 * A raw Comparator: anything other than a WebAction throws ClassCastException. Nulls sort before
 * all items.
 */
public class SortComparator implements Comparator {
    public int compareItems(WebAction i1, WebAction i2) {
        // If they are the same object, they are the same.
        if (i1 == i2)
            return 0;

        // Put the null element first.
        if (i1 == null)
            return -1;
        if (i2 == null)
            return 1;

        // Compare two sort orders.
        return i1.compareBySortOrder(i2);
    }

    @Override
    public int compare(Object one, Object other) {
        // Both arguments must be WebAction or null.
        return compareItems((WebAction)one, (WebAction)other);
    }
}
