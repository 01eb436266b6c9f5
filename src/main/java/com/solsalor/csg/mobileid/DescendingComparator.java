/*
 * Orders LocationInfo entries by total score from highest to lowest. It does this by swapping the
 * arguments passed to Double.compare.
 */
package com.solsalor.csg.mobileid;

import java.util.Comparator;

/**
 * Sorts location entries by descending score
 */
class DescendingComparator implements Comparator {

    final LocationListManager owner;

    DescendingComparator(LocationListManager owner) {
        this.owner = owner;
    }

    // Highest score first
    public int compareDescending(LocationInfo b, LocationInfo a) {
        // The arguments are swapped (b comes first), which reverses the natural order. For scores
        // 3.0 and 7.5, the result is positive, so 7.5 sorts first.
        return Double.compare(a.getTotalScore(), b.getTotalScore());
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be LocationInfo; anything else throws ClassCastException.
        return compareDescending((LocationInfo) o1, (LocationInfo) o2);
    }
}
